/*
 * Shows a list of one student's course absences passed in through extras, lets the instructor edit
 * each row's note or delete an absent row, and sends the whole list as JSON on Save. The activity
 * field listOfStudentCourseAbsences is shared state: the adapter reads it, note watchers write
 * into its entities, Save serializes it, and a successful re-fetch replaces it. After a save or
 * delete succeeds, the list is fetched again with the course, student and date range from the
 * extras, and a new adapter is built. An empty result closes the screen.
 */
package com.ats.android.ack.instructor.app.activity.academic.insertabsences;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStaffCoursesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentCourseAbsencesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class ModifyStudentCoursesActivity extends BaseActivityNew {
    private UserSession userPref;
    private UserServicesBean userServicesBean;
    private FrameLayout frameLayout;
    private RecyclerView recyclerView;
    private AbsenceAdapter newsAdapter;

    private GetStaffCoursesEntity getStaffCoursesEntity;

    /**
     * Taken from the extras and used only to repeat the same query after a save or delete.
     */
    private String fromDateString, todateString, studentIdString;
    /**
     * Single source of rows for the adapter. Unsaved note edits exist only in these entities until
     * Save sends them.
     */
    private List<GetStudentCourseAbsencesEntity> listOfStudentCourseAbsences;
    private Button buttonViewSaveSectionAttendence;
    private Button buttonViewConfirmSectionAttendence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        getStaffCoursesEntity = (GetStaffCoursesEntity) extras.getSerializable("GET_STAFF_COURSES_ENTITY");
        fromDateString = extras.getString("FROM_DATE_STRING");
        todateString = extras.getString("TO_DATE_STRING");
        studentIdString = extras.getString("STUDENT_ID_STRING");


        // Unchecked cast of the serialized extra. The first display uses this list directly, and
        // no request is made when the screen opens.
        listOfStudentCourseAbsences = (List<GetStudentCourseAbsencesEntity>) extras.getSerializable("LIST_OF_STUDENT_COURSE_ABSENCE");


        frameLayout = showFramelayoutFromUserServise(this, R.layout.section_student_layout, userServicesBean);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        buttonViewSaveSectionAttendence = (Button) findViewById(R.id.buttonViewSaveSectionAttendence);
        buttonViewConfirmSectionAttendence = (Button) findViewById(R.id.buttonViewConfirmSectionAttendence);

        // This screen never shows the confirm button. Only the save button acts.
        buttonViewConfirmSectionAttendence.setVisibility(View.GONE);

        // Fills the list from the extras right away, before any network call.
        refreshAdapter();

        buttonViewSaveSectionAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent until the user taps the confirm button. Cancel only closes the
                // dialog.
                new SweetAlertDialog(ModifyStudentCoursesActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.save))
                        .setContentText(getResources().getString(R.string.msg_change_status_request))
                        .setConfirmText(getResources().getString(R.string.yes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {

                                showLoadingDialog();
                                GsonBuilder builder = new GsonBuilder();
                                // Null values are written as explicit JSON nulls instead of being
                                // dropped, so the server sees every exposed field.
                                builder.serializeNulls();
                                // Only fields marked @Expose in the entities are written. Any
                                // other field of GetStudentCourseAbsencesEntity never reaches the
                                // server.
                                builder.excludeFieldsWithoutExposeAnnotation();
                                Gson gsonBuilder = builder.create();

                                // The TypeToken carries the generic element type, so Gson
                                // serializes each element as a GetStudentCourseAbsencesEntity.
                                Type listType = new TypeToken<List<GetStudentCourseAbsencesEntity>>() {
                                }.getType();
                                // The body is joined from three separate Gson outputs into the
                                // shape
                                // {"currentLocale":…,"semester":…,"studentcourseAbsences":[…]}. It
                                // includes the notes typed into the list so far.
                                String jsonBody = "{\"currentLocale\":" + gsonBuilder.toJson(userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()) + "," +
                                        "\"semester\":" + gsonBuilder.toJson(userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()) + "," +
                                        "\"studentcourseAbsences\":" + gsonBuilder.toJson(listOfStudentCourseAbsences, listType) +
                                        "}";
                                try {
                                    // Parsed back into a JSONObject because the API call takes
                                    // one. If parsing throws, no request is sent and only a log
                                    // line is written.
                                    JSONObject jsonObject = new JSONObject(jsonBody);
                                    ApiStaffHandler.getInstance(ModifyStudentCoursesActivity.this).updateStudentCourseAbsences(jsonObject, new SaveAbsenceStudentsHandlerListener());
                                    Log.d("JSONObject ", jsonObject.toString());
                                } catch (Throwable tx) {
                                    Log.e("JSONObject ", "Could not parse malformed JSON: \"" + jsonBody + "\"");
                                }

                                // Closes the confirmation dialog right after the request starts.
                                // The loading dialog stays up until a save callback dismisses it.
                                sDialog.dismiss();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelText(getResources().getString(R.string.cancel))
                        .show();



            }
        });

    }



    /**
     * Builds a new adapter each time instead of notifying the old one. It is called once on create
     * and after each non-empty re-fetch, so the view always shows what the field currently holds.
     * The click listener does nothing.
     */
    private void refreshAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewOnClickItemListener listener = new RecyclerViewOnClickItemListener() {
            @Override
            public void recyclerViewListClicked(View v, int position) {
            }
        };
        newsAdapter = new AbsenceAdapter(this, listener);
        recyclerView.setAdapter(newsAdapter);

    }

    /**
     * Declared as an inner class, so it reads the activity's list field directly. The row count
     * and row contents follow whichever list the field holds when the adapter is asked.
     */
    class AbsenceAdapter extends RecyclerView.Adapter<AbsenceAdapter.MyViewHolder> {

        private Context mContext;


        private RecyclerViewOnClickItemListener listner;


        public AbsenceAdapter(Context mContext, RecyclerViewOnClickItemListener listner) {
            this.mContext = mContext;

            this.listner = listner;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_modify_student_absence_layout, parent, false);
            MyCustomEditTextListener myCustomEditTextListener;

            // Each holder gets its own text watcher, attached once in the holder constructor. On
            // rebind only the watcher's position changes, so a recycled row never gets a second
            // watcher.
            MyViewHolder myViewHolder = new MyViewHolder(itemView, (myCustomEditTextListener = new MyCustomEditTextListener()));

            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final GetStudentCourseAbsencesEntity getStudentCourseAbsencesEntity = listOfStudentCourseAbsences.get(position);
            holder.textViewStudentName.setText(getStudentCourseAbsencesEntity.getStudentName());
            holder.textViewStudentId.setText(getStudentCourseAbsencesEntity.getStudentId());
            holder.textViewLectureDate.setText(getStudentCourseAbsencesEntity.getLectureDate());
            holder.textViewLectureTime.setText(getStudentCourseAbsencesEntity.getTime());

            // Must run before setText below. Setting the text fires onTextChanged, and the watcher
            // has to write to the row being bound, not to the row this holder showed before.
            holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());




            // A note holding the literal string "null" is shown as an empty field. Because setText
            // triggers the watcher, that entity's note then becomes "" in the list, and Save sends
            // it that way.
            holder.editTextNotes.setText(!listOfStudentCourseAbsences.get(holder.getAdapterPosition()).getNote().equals("null") ? listOfStudentCourseAbsences.get(holder.getAdapterPosition()).getNote() : "");

            // The delete icon appears only on rows marked absent.
            if (getStudentCourseAbsencesEntity.isAbsence()) {
                holder.imageViewDelete.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewDelete.setVisibility(View.GONE);
            }
            // The checkbox only displays the absence flag and cannot be toggled. Both setSelected
            // and setChecked below mirror isAbsence.
            holder.checkBoxIsAbsent.setEnabled(false);


            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        listner.recyclerViewListClicked(v, position);
                    }
                }
            });

            holder.checkBoxIsAbsent.setSelected(getStudentCourseAbsencesEntity.isAbsence());
            holder.checkBoxIsAbsent.setChecked(getStudentCourseAbsencesEntity.isAbsence());

            holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoadingDialog();
                    // One absence is identified by the course fields from the entity passed in,
                    // the current semester, this row's lecture date, time code and student id, and
                    // the instructor id. The reply goes to DeleteAbsenceStudentsHandlerListener.
                    ApiStaffHandler.getInstance(ModifyStudentCoursesActivity.this).deleteStudentAbcenseAction(getStaffCoursesEntity.getCampusNo(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), getStaffCoursesEntity.getCourseNo(), getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getActivityCode(), getStaffCoursesEntity.getSection(), getStudentCourseAbsencesEntity.getLectureDate(), getStudentCourseAbsencesEntity.getTimeCode(), getStudentCourseAbsencesEntity.getStudentId(), userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), new DeleteAbsenceStudentsHandlerListener());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Read from the field at call time, so it follows the list swapped in by a re-fetch.
            return listOfStudentCourseAbsences.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View v;
            public CheckBox checkBoxIsAbsent;
            public TextView textViewStudentName, textViewStudentId, textViewLectureDate, textViewLectureTime;
            public ImageView imageViewDelete;
            public EditText editTextNotes;

            public MyCustomEditTextListener myCustomEditTextListener;

            public MyViewHolder(View v, MyCustomEditTextListener myCustomEditTextListener) {
                super(v);
                this.v = v;
                checkBoxIsAbsent = (CheckBox) v.findViewById(R.id.checkBoxIsAbsent);

                textViewStudentName = (TextView) v.findViewById(R.id.textViewStudentName);
                textViewStudentId = (TextView) v.findViewById(R.id.textViewStudentId);
                textViewLectureDate = (TextView) v.findViewById(R.id.textViewLectureDate);
                textViewLectureTime = (TextView) v.findViewById(R.id.textViewLectureTime);
                imageViewDelete = (ImageView) v.findViewById(R.id.imageViewDelete);
                editTextNotes = (EditText) v.findViewById(R.id.editTextNotes);

                this.myCustomEditTextListener = myCustomEditTextListener;
                editTextNotes.addTextChangedListener(myCustomEditTextListener);
            }
        }

        /**
         * Keeps the index last given by updatePosition. Each text change overwrites that entity's
         * note with the whole current text.
         */
        private class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listOfStudentCourseAbsences.get(position).setNote(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no op
            }
        }


    }

    /**
     * After a successful delete, shows the server's message and then re-fetches with the same
     * parameters the save path uses, so the refreshed list comes from the server.
     */
    private class DeleteAbsenceStudentsHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String data) {
            dismissLoadingDialog();
            showMessage(data, userPref.retrieveAppLang());

            showLoadingDialog();
            // The app language is turned into a string by concatenating it with "". The date range
            // and student id are the ones from the extras.
            ApiStaffHandler.getInstance(ModifyStudentCoursesActivity.this).getStudentCourseAbsences("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), getStaffCoursesEntity.getCourseNo(), getStaffCoursesEntity.getCampusNo(), getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getActivityCode(), getStaffCoursesEntity.getSection(), studentIdString, userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), fromDateString, todateString, new GetStudentCourseAbsencesHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            show(ex.getMessage());
        }
    }

    /**
     * Same steps as the delete listener: dismiss the loading dialog, show the server's message,
     * then re-fetch the list.
     */
    private class SaveAbsenceStudentsHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String data) {
            dismissLoadingDialog();
            showMessage(data, userPref.retrieveAppLang());

            showLoadingDialog();
            ApiStaffHandler.getInstance(ModifyStudentCoursesActivity.this).getStudentCourseAbsences("" + userPref.retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(), getStaffCoursesEntity.getCourseNo(), getStaffCoursesEntity.getCampusNo(), getStaffCoursesEntity.getCourseEdition(), getStaffCoursesEntity.getActivityCode(), getStaffCoursesEntity.getSection(), studentIdString, userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(), fromDateString, todateString, new GetStudentCourseAbsencesHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            show(ex.getMessage());
        }
    }

    private class GetStudentCourseAbsencesHandlerListener implements ApiHandlerListener<List<GetStudentCourseAbsencesEntity>> {

        @Override
        public void onSuccess(final List<GetStudentCourseAbsencesEntity> data) {
            dismissLoadingDialog();
            // A non-empty result replaces the shared list and rebuilds the adapter. An empty one
            // shows a no-data message and closes the screen, for example after deleting the only
            // absence in the date range.
            if (data.size() > 0) {
                listOfStudentCourseAbsences = data;
                refreshAdapter();
            } else {
                show(getResources().getString(R.string.msg_there_is_no_data));
                finish();
            }

        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            // On failure the current list and adapter are left as they were.
            show(ex.getMessage());

        }
    }

}
