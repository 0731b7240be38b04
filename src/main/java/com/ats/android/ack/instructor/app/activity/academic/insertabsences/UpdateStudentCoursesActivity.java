/*
 * Shows one student's course absences for a date range in a list and lets the user edit only the
 * notes, then sends the whole list back to the staff API after a confirmed save. onCreate reads
 * the student, date range and absence list from the intent extras, builds the layout and binds the
 * adapter. Each row's text watcher writes typed notes straight into the shared list field, and the
 * save button turns that same list into the request body. After a successful save the absences for
 * the same student and range are fetched again, and the fetched list replaces the field and
 * rebuilds the adapter; an empty result closes the screen.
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
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentAllCoursesAbsencesEntity;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStudentCourseAbsencesEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class UpdateStudentCoursesActivity extends BaseActivityNew {

    private RecyclerView recyclerView;
    private FrameLayout frameLayout;

    private UserSession userPref;
    private UserServicesBean userServicesBean;


    private AbsenceAdapter newsAdapter;

    private Button buttonViewSaveSectionAttendence ;
    private Button buttonViewConfirmSectionAttendence;

    /**
     * Shared state: the adapter reads this field on every call, the note watchers write into its
     * entries, and the save serializes it. Reassigning it must be followed by refreshAdapter so
     * the list shows the new entries.
     */
    private List<GetStudentAllCoursesAbsencesEntity> listOfStudentCourseAbsences;

    /**
     * The range and student id are kept so that the fetch after a successful save asks for exactly
     * the same rows that were first passed in.
     */
    private String fromDateString;
    private String todateString;
    private String studentIdString;

    public UpdateStudentCoursesActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(UpdateStudentCoursesActivity.this);

        // Assumes the launching intent carries extras; getExtras returns null when there are none,
        // and the reads below would then throw.
        Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        fromDateString = extras.getString("FROM_DATE_STRING");
        todateString = extras.getString("TO_DATE_STRING");
        studentIdString = extras.getString("STUDENT_ID_STRING");
        // Unchecked cast: the caller must have put a serializable list of
        // GetStudentAllCoursesAbsencesEntity under this key.
        listOfStudentCourseAbsences = (List<GetStudentAllCoursesAbsencesEntity>) extras.getSerializable("LIST_OF_STUDENT_COURSE_ABSENCE");

        frameLayout = this.showFramelayoutFromUserServise(UpdateStudentCoursesActivity.this,
                R.layout.section_student_layout,
                userServicesBean);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        buttonViewSaveSectionAttendence = (Button) findViewById(R.id.buttonViewSaveSectionAttendence);
        buttonViewConfirmSectionAttendence = (Button) findViewById(R.id.buttonViewConfirmSectionAttendence);
        // Only the save button is used on this screen, so the confirm button from the shared
        // layout is hidden.
        buttonViewConfirmSectionAttendence.setVisibility(View.GONE);

        refreshAdapter();

        buttonViewSaveSectionAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent until the user confirms this warning dialog. Cancel just closes
                // it and leaves the edited notes in the list.
                new SweetAlertDialog(UpdateStudentCoursesActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.save))
                        .setContentText(getResources().getString(R.string.msg_change_status_request))
                        .setConfirmText(getResources().getString(R.string.yes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                // The loading dialog stays up until one of the
                                // SaveAbsenceStudentsHandlerListener callbacks dismisses it.
                                UpdateStudentCoursesActivity.this.showLoadingDialog();

                                Gson gson = new Gson();
                                // The type token gives Gson the element type to use when
                                // serializing the list into the request body.
                                Type type = new TypeToken<List<GetStudentCourseAbsencesEntity>>() {
                                }.getType();


                                // The body is built as text, for example
                                // {"currentLocale":"en","studentDeptCoursesAbsencesBean":[{...},{...}]}.
                                // Gson.toJson quotes and escapes the locale string and renders a
                                // null locale as null.
                                String obj = "{" +
                                        "\"currentLocale\":" +
                                        gson.toJson(userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()) +
                                        "," +
                                        "\"studentDeptCoursesAbsencesBean\":" +
                                        gson.toJson(listOfStudentCourseAbsences, type) +
                                        "" +
                                        "}";

                                JSONObject jsonObject;
                                try {
                                    // Parsing the text into a JSONObject before the call means
                                    // malformed text is caught here instead of being sent.
                                    jsonObject = new JSONObject(obj);
                                    // The request runs through the staff API handler, and its
                                    // outcome arrives in SaveAbsenceStudentsHandlerListener.
                                    ApiStaffHandler.getInstance(UpdateStudentCoursesActivity.this).updateDeptStudentCoursesAbsence(
                                            jsonObject,
                                            new SaveAbsenceStudentsHandlerListener()
                                    );
                                    Log.d("JSONObject ", jsonObject.toString());

                                } catch (Throwable t) {
                                    Log.e("JSONObject ", "Could not parse malformed JSON: \"" + obj + "\"");
                                }

                                // The confirmation dialog is closed whether or not the request was
                                // sent.
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelText(UpdateStudentCoursesActivity.this.getResources().getString(R.string.cancel))
                        .show();
            }
        });


    }

    /**
     * Creates a fresh layout manager and adapter on each call. It runs once in onCreate and again
     * after each successful re-fetch, so the rebuilt adapter reads the current list field.
     */
    private void refreshAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // Row clicks go to this listener, which does nothing, so tapping a row has no effect.
        RecyclerViewOnClickItemListener listner = new RecyclerViewOnClickItemListener() {
            @Override
            public void recyclerViewListClicked(View v, int position) {
            }
        };
        newsAdapter = new AbsenceAdapter(UpdateStudentCoursesActivity.this, listner);
        recyclerView.setAdapter(newsAdapter);
    }

    class AbsenceAdapter extends RecyclerView.Adapter<AbsenceAdapter.MyViewHolder> {

        private Context mContext;

        private RecyclerViewOnClickItemListener listner;

        public AbsenceAdapter(Context mContext, RecyclerViewOnClickItemListener listnerl) {

            this.mContext = mContext;
            this.listner = listnerl;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public CheckBox checkBoxIsAbsent;
            public TextView textViewStudentName;
            public TextView textViewStudentId;
            public TextView textViewLectureDate;
            public TextView textViewLectureTime;
            public ImageView imageViewDelete;
            public EditText editTextNotes;
            public TextView textViewCourseName;
            public TextView textViewSection;
            public TextView textViewInstructor;
            public View v;
            public MyCustomEditTextListener myCustomEditTextListener;


            /**
             * The note watcher is attached once, when the holder is created. A recycled holder
             * keeps the same watcher, so each bind must repoint it to the new row.
             */
            public MyViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
                super(view);

                v = view;

                checkBoxIsAbsent = (CheckBox) v.findViewById(R.id.checkBoxIsAbsent);
                textViewStudentName = (TextView) v.findViewById(R.id.textViewStudentName);
                textViewStudentId = (TextView) v.findViewById(R.id.textViewStudentId);
                textViewLectureDate = (TextView) v.findViewById(R.id.textViewLectureDate);
                textViewLectureTime = (TextView) v.findViewById(R.id.textViewLectureTime);
                imageViewDelete = (ImageView) v.findViewById(R.id.imageViewDelete);
                editTextNotes = (EditText) v.findViewById(R.id.editTextNotes);
                textViewCourseName = (TextView) v.findViewById(R.id.textViewCourseName);
                textViewSection = (TextView) v.findViewById(R.id.textViewSection);
                textViewInstructor = (TextView) v.findViewById(R.id.textViewInstructor);
                this.myCustomEditTextListener = myCustomEditTextListener;
                editTextNotes.addTextChangedListener(myCustomEditTextListener);
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_update_student_absence_layout, parent, false);

            // Each holder gets its own watcher instance, so every visible row writes to one entity
            // at a time.
            MyViewHolder vh = new MyViewHolder(itemView, new MyCustomEditTextListener());
            return vh;
        }

        @Override
        public void onBindViewHolder(final AbsenceAdapter.MyViewHolder holder, final int position) {
            GetStudentAllCoursesAbsencesEntity entity = listOfStudentCourseAbsences.get(position);

            holder.textViewStudentName.setText(entity.getStudentName());
            holder.textViewStudentId.setText(entity.getStudentId());
            holder.textViewLectureDate.setText(entity.getLectureDate());
            holder.textViewLectureTime.setText(entity.getTime());

            holder.textViewCourseName.setText(entity.getCourseName());
            holder.textViewSection.setText(entity.getSectionCode());
            holder.textViewInstructor.setText(entity.getInstructor());

            // Rows are view-only apart from the note: delete is hidden and the absence box cannot
            // be toggled.
            holder.imageViewDelete.setVisibility(View.GONE);
            holder.checkBoxIsAbsent.setEnabled(false);

            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listner != null) {

                        listner.recyclerViewListClicked(v, position);
                    }

                }
            });

            // Both the selected and the checked state mirror the entity's absence flag.
            holder.checkBoxIsAbsent.setSelected(entity.isAbsence());
            holder.checkBoxIsAbsent.setChecked(entity.isAbsence());

            // point the shared text watcher at this row before filling the note
            holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());

            // setText fires the watcher, which writes the text back into the same entity, so
            // updatePosition must come first. Otherwise the previous row's entity would get this
            // note. A note stored as the literal "null" is shown as empty. The watcher then stores
            // "" in that entity, so the next save sends "" for it.
            holder.editTextNotes.setText(!listOfStudentCourseAbsences.get(holder.getAdapterPosition()).
                    getNote().
                            equals("null") ?
                    listOfStudentCourseAbsences.get(holder.getAdapterPosition()).getNote() :
                    "");

        }

        @Override
        public int getItemCount() {
            // The count comes from the current list field, so replacing the field changes the row
            // count once the adapter is rebuilt.
            return listOfStudentCourseAbsences.size();
        }

        /**
         * Keeps the adapter position of the row it was last pointed at and copies the full field
         * text into that entity's note on every change. The edited notes therefore live only in
         * the shared list until they are saved.
         */
        private class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                GetStudentAllCoursesAbsencesEntity getStudentCourseAbsencesEntity = listOfStudentCourseAbsences.get(position);
                getStudentCourseAbsencesEntity.setNote(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // no op
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }
    }

    private class SaveAbsenceStudentsHandlerListener implements
            ApiHandlerListener<String> {

        @Override
        public void onSuccess(String result) {
            // The save's loading dialog is closed before the server message is shown. A new one is
            // opened for the follow-up fetch.
            dismissLoadingDialog();

            showMessage(result, userPref.retrieveAppLang());
            UpdateStudentCoursesActivity.this.showLoadingDialog();
            // Re-fetches the same student's absences with the app language, the session's primary
            // language, its current semester and the original date range, so the screen shows what
            // the server now holds.
            ApiStaffHandler.getInstance(UpdateStudentCoursesActivity.this).
                    getStudentAllCoursesAbsences("" + userPref.retrieveAppLang()
                            , userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),
                            userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester()
                            , fromDateString
                            , todateString,
                            studentIdString, new GetStudentCourseAbsencesHandlerListener());

        }

        /**
         * On a failed save the error message is shown, and the list keeps the user's unsaved
         * notes.
         */
        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            show(e.getMessage());
        }


    }

    private class GetStudentCourseAbsencesHandlerListener implements
            ApiHandlerListener<List<GetStudentAllCoursesAbsencesEntity>> {

        @Override
        public void onSuccess(List<GetStudentAllCoursesAbsencesEntity> result) {
            dismissLoadingDialog();

            // A non-empty result replaces the shared list, and the adapter is rebuilt to pick it
            // up. An empty result shows a no-data message and finishes the activity.
            if (result.size() > 0) {
                listOfStudentCourseAbsences = result;
                refreshAdapter();
            } else {
                show(UpdateStudentCoursesActivity.this.getResources().getString(R.string.msg_there_is_no_data));
                finish();
            }
        }

        @Override
        public void onFail(Exception e) {
            // On a failed fetch the error is shown, and the list and adapter keep the data from
            // before the save.
            dismissLoadingDialog();
            show(e.getMessage());
        }


    }
}
