/*
 * Shows the students of one course section for a chosen lecture date and time slot, lets the
 * instructor mark absences and add notes, and sends the list to the server to save or to confirm
 * it. The student list and course data arrive as intent extras. The inner adapter binds one row
 * per student and writes checkbox and note edits straight into the shared
 * absenceWrapperBeanRetriveStudents object. Save and confirm both serialize that same object and
 * post it. After a save or a single-student delete the list is fetched again, the shared field is
 * replaced and the adapter is rebuilt, while a successful confirm ends in a dialog that closes the
 * activity.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ats.android.ack.instructor.app.activity.personal.messaging.adapters.RecyclerViewOnClickItemListener;
import com.ats.android.ack.instructor.app.entity.insertabsences.AbsenceWrapperBean;
import com.ats.android.ack.instructor.app.entity.insertabsences.CourseAbcenseStudentBean;
import com.ats.android.ack.instructor.app.entity.insertabsences.GetStaffCoursesEntity;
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

import org.json.JSONObject;

public class SectionStudentActivity extends BaseActivityNew {
    /**
     * Session store that supplies the login data (semester, locale, instructor id) and the app
     * language used in every request and message here.
     */
    private UserSession userPref;
    private RecyclerView recyclerView;
    private FrameLayout frameLayout ;
    private AbsenceAdapter newsAdapter;
    private Button buttonViewSaveSectionAttendence;
    private Button buttonViewConfirmSectionAttendence;
    /**
     * Single data source for the adapter: it starts as the intent extra and is replaced by
     * GetAbsenceStudentsHandlerListener. Row edits mutate its entries in place, which is how save
     * and confirm pick them up without a separate read of the views.
     */
    private AbsenceWrapperBean absenceWrapperBeanRetriveStudents;
    /**
     * Course identifiers (campus, course, edition, activity, section) sent with a delete and
     * attached to every reload request.
     */
    private GetStaffCoursesEntity getStaffCoursesEntity;
    /**
     * Lecture selection from the launching screen; the time number and the date identify the
     * lecture in delete and reload requests.
     */
    private String selectedTimeNo ,selectedDayNo , selectedDate;
    private UserServicesBean userServicesBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // Assumes the launching intent carries all of these extras. getExtras() returns null when
        // there are none, and the reads below would then throw.
        final Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        getStaffCoursesEntity = (GetStaffCoursesEntity) extras.getSerializable("GET_STAFF_COURSES_ENTITY");
        selectedTimeNo = extras.getString("SELECTED_TIME_NO");
        selectedDayNo = extras.getString("SELECTED_DAY_NO");
        selectedDate = extras.getString("SELECTED_DATE");
        absenceWrapperBeanRetriveStudents = (AbsenceWrapperBean) extras.getSerializable("ABSENCE_WRAPPER_BEAN_RETRIVE_STUDENTS");
        // Runs before the lookups below, which expect the views of the section student layout.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.section_student_layout, userServicesBean);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        buttonViewSaveSectionAttendence = (Button) findViewById(R.id.buttonViewSaveSectionAttendence);
        buttonViewConfirmSectionAttendence = (Button) findViewById(R.id.buttonViewConfirmSectionAttendence);
        // Must come after recyclerView is found; the first adapter shows the list passed in the
        // extras.
        refreshAdapter();
        buttonViewSaveSectionAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user presses the confirm button of this warning
                // dialog.
                new SweetAlertDialog(SectionStudentActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.save))
                        .setContentText(getResources().getString(R.string.msg_change_status_request))
                        .setConfirmText(getResources().getString(R.string.yes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                showLoadingDialog();
                                GsonBuilder builder = new GsonBuilder();
                                // serializeNulls writes null fields as JSON null instead of
                                // dropping them, and the Expose filter limits the payload to
                                // @Expose-annotated fields of the wrapper and its students.
                                builder.serializeNulls();
                                builder.excludeFieldsWithoutExposeAnnotation();
                                Gson gson = builder.create();
                                Type type = new TypeToken<AbsenceWrapperBean>() {
                                }.getType();
                                String json = gson.toJson(absenceWrapperBeanRetriveStudents, type);
                                JSONObject jsonObjectNotificationSave = null;
                                try {
                                    // ApiStaffHandler takes a JSONObject, so the Gson string is
                                    // parsed back. If this or the call throws, no listener will
                                    // run, so the catch has to close the loading dialog itself.
                                    jsonObjectNotificationSave = new JSONObject(json);
                                    ApiStaffHandler.getInstance(SectionStudentActivity.this)
                                            .saveAttendanceAndAbsence(jsonObjectNotificationSave, new SaveAbsenceStudentsHandlerListener());
                                    Log.d("JSONObject ", jsonObjectNotificationSave.toString());
                                } catch (Throwable tx) {
                                    Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
                                    dismissLoadingDialog();
                                }
                                // The prompt closes on both paths; the outcome is reported later
                                // by SaveAbsenceStudentsHandlerListener.
                                sDialog.dismiss();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelText(getResources().getString(R.string.cancel))
                        .show();

            }
        });
        // Mirrors save but posts to confirmSectionAttendance, and on success the screen closes
        // instead of reloading the list.
        buttonViewConfirmSectionAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new SweetAlertDialog(SectionStudentActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText(getResources().getString(R.string.confirm))
                        .setContentText(getResources().getString(R.string.msg_change_status_request))
                        .setConfirmText(getResources().getString(R.string.yes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                showLoadingDialog();
                                // Built exactly like the save payload, so both endpoints receive
                                // the same JSON shape from the same edited wrapper.
                                GsonBuilder builder = new GsonBuilder();
                                builder.serializeNulls();
                                builder.excludeFieldsWithoutExposeAnnotation();
                                Gson gson = builder.create();
                                Type type = new TypeToken<AbsenceWrapperBean>() {
                                }.getType();
                                String json = gson.toJson(absenceWrapperBeanRetriveStudents, type);
                                JSONObject jsonObjectNotificationSave = null;
                                try {
                                    jsonObjectNotificationSave = new JSONObject(json);
                                    ApiStaffHandler.getInstance(SectionStudentActivity.this)
                                            .confirmSectionAttendance(jsonObjectNotificationSave, new ConfirmAbsenceStudentsHandlerListener());
                                    Log.d("JSONObject ", jsonObjectNotificationSave.toString());
                                } catch (Throwable tx) {
                                    Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
                                    dismissLoadingDialog();
                                }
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
     * Installs a fresh layout manager and a fresh adapter on each call, so the list is redrawn
     * from whatever absenceWrapperBeanRetriveStudents holds at that moment.
     */
    private void refreshAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewOnClickItemListener onItemClickListener;
        // The row click callback has an empty body, so tapping a row has no effect.
        onItemClickListener = new RecyclerViewOnClickItemListener() {
            @Override
            public void recyclerViewListClicked(View v, int position) {

            }


        };
        newsAdapter = new AbsenceAdapter(this, onItemClickListener);
        recyclerView.setAdapter(newsAdapter);

    }

    /**
     * Holds no copy of the data; every bind and count reads the outer field, so replacing that
     * field and calling refreshAdapter shows the new list.
     */
    class AbsenceAdapter extends RecyclerView.Adapter<AbsenceAdapter.MyViewHolder> {

        private Context mContext;
        private RecyclerViewOnClickItemListener listner;

        /**
         * Each holder owns one text watcher so that note typing is written to whichever student
         * the holder is currently bound to.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public View v;
            public CheckBox checkBoxIsAbsent;
            public TextView textViewStudentName;
            public TextView textViewStudentId;
            public TextView textViewAbsencePercent;
            public TextView textViewSStatus;
            public ImageView imageViewDelete;
            public EditText editTextNotes;
            public MyCustomEditTextListener myCustomEditTextListener;

            public MyViewHolder(View view, MyCustomEditTextListener myCustomEditTextListenerr) {
                super(view);
                v = view;
                checkBoxIsAbsent = (CheckBox) view.findViewById(R.id.checkBoxIsAbsent);
                textViewStudentName = (TextView) view.findViewById(R.id.textViewStudentName);
                textViewStudentId = (TextView) view.findViewById(R.id.textViewStudentId);
                textViewAbsencePercent = (TextView) view.findViewById(R.id.textViewAbsencePercent);
                textViewSStatus = (TextView) view.findViewById(R.id.textViewSStatus);
                imageViewDelete = (ImageView) view.findViewById(R.id.imageViewDelete);
                editTextNotes = (EditText) view.findViewById(R.id.editTextNotes);
                this.myCustomEditTextListener = myCustomEditTextListenerr;
                // The watcher is attached once, when the holder is created. Binding only moves its
                // position, so recycled views never stack several watchers on one field.
                editTextNotes.addTextChangedListener(myCustomEditTextListener);

            }
        }

        public AbsenceAdapter(Context mContext, RecyclerViewOnClickItemListener listner) {
            this.mContext = mContext;
            this.listner = listner;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_section_student_layout, parent, false);
            // Every new holder gets its own watcher instance; sharing one would let rows overwrite
            // each other's position.
            return new MyViewHolder(itemView, new MyCustomEditTextListener());
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final CourseAbcenseStudentBean entity = absenceWrapperBeanRetriveStudents.getCourseStudents().get(position);
            holder.textViewStudentName.setText(entity.getStudentName());
            holder.textViewStudentId.setText(entity.getStudentId());
            // The percent is appended with a space and a sign, so a value of 12 shows as "12 %".
            holder.textViewAbsencePercent.setText(entity.getAbsencePercent() + " %");
            holder.textViewSStatus.setText(entity.getCourseStatus());
            // The position has to be set before setText below, because setText fires
            // onTextChanged, which writes into the student at this position. With a stale position
            // the recycled row's previous student would receive this student's note.
            holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
            // Notes are editable only when the status code is "1" and the absence is not yet
            // registered. Both strings must be non-null, or equalsIgnoreCase would throw.
            if (entity.getRegAbsence().equalsIgnoreCase("1") || !entity.getStatusCode().equalsIgnoreCase("1")) {
                holder.editTextNotes.setEnabled(false);
            } else {
                holder.editTextNotes.setEnabled(true);
            }
            // A note stored as the text "null" counts as no note. Because setText triggers the
            // watcher, the shown empty text is then written back, so that student's note becomes
            // "".
            if (!absenceWrapperBeanRetriveStudents.getCourseStudents().get(holder.getAdapterPosition()).getNote().equals("null")) {
                holder.editTextNotes.setText(absenceWrapperBeanRetriveStudents.getCourseStudents().get(holder.getAdapterPosition()).getNote());
            } else {
                holder.editTextNotes.setText("");
            }

            // Same rule as the notes field, but compared numerically: a status code of "01" passes
            // here yet failed the string check above. A non-numeric code throws
            // NumberFormatException.
            if (Integer.parseInt(entity.getStatusCode()) == 1 && Integer.parseInt(entity.getRegAbsence()) != 1) {
                holder.checkBoxIsAbsent.setEnabled(true);
            } else {
                holder.checkBoxIsAbsent.setEnabled(false);
            }

            // The delete icon appears only for an absent student whose absence is already
            // registered and whose status is 1, since the checkbox is disabled for such a student
            // and the server entry has to be removed instead.
            if (entity.isAbcense()) {
                if (Integer.parseInt(entity.getRegAbsence()) == 1 && Integer.parseInt(entity.getStatusCode()) == 1) {
                    holder.imageViewDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.imageViewDelete.setVisibility(View.GONE);
                }
            } else {
                holder.imageViewDelete.setVisibility(View.GONE);
            }
            // The position is the one captured at bind time and is passed to the row listener.
            holder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listner != null) {
                        listner.recyclerViewListClicked(v, position);
                    }
                }
            });


            // The listener is cleared first because a recycled holder still carries the listener
            // bound to its previous student, and setChecked would otherwise overwrite that
            // student's absence flag.
            holder.checkBoxIsAbsent.setOnCheckedChangeListener(null);
            holder.checkBoxIsAbsent.setChecked(entity.isAbcense());
            holder.checkBoxIsAbsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The boolean flag and its "1"/"0" string form are kept in step; both are
                        // part of the student entry that save and confirm serialize.
                        entity.setAbcense(true);
                        entity.setAbcense("1");
                        // The note is unlocked only when the checkbox itself is enabled, so a
                        // programmatic check on a locked row leaves the note locked.
                        if (holder.checkBoxIsAbsent.isEnabled()) {
                            holder.editTextNotes.setEnabled(true);
                        } else {
                            holder.editTextNotes.setEnabled(false);
                        }
                    } else {
                        entity.setAbcense(false);
                        entity.setAbcense("0");
                        // Unchecking locks the note field but leaves the note text in the model,
                        // so it is still sent with the next save.
                        holder.editTextNotes.setEnabled(false);
                    }
                }
            });
            // The box already holds this student's state, set above while no listener was
            // attached, so this call does not fire the listener.
            holder.checkBoxIsAbsent.setChecked(entity.isAbcense());
            // Deletes this student's registered absence for the selected lecture, identified by
            // course fields, current semester, date, time slot and student id. The reply reaches
            // DeleteAbsenceStudentsHandlerListener, which reloads the list.
            holder.imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    ApiStaffHandler.getInstance(SectionStudentActivity.this)
                            .deleteStudentAbcenseAction(getStaffCoursesEntity.getCampusNo(),
                                    userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester(),
                                    getStaffCoursesEntity.getCourseNo(),
                                    getStaffCoursesEntity.getCourseEdition(),
                                    getStaffCoursesEntity.getActivityCode(),
                                    getStaffCoursesEntity.getSection(),
                                    selectedDate,
                                    selectedTimeNo,
                                    entity.getStudentId(),
                                    userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(),
                                    userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale(),
                                    new DeleteAbsenceStudentsHandlerListener());
                }
            });

        }

        @Override
        public int getItemCount() {
            // getCourseStudents() must be non-null here, since the size is read on every layout
            // pass.
            return absenceWrapperBeanRetriveStudents.getCourseStudents().size();
        }

        // Writes the edited note back to the student at the bound position.
        private class MyCustomEditTextListener implements TextWatcher {
            /**
             * Index into the outer student list that onTextChanged writes to; reset by
             * updatePosition on every bind.
             */
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the full current text, so the model always holds the
                // visible note when save or confirm serializes it.
                absenceWrapperBeanRetriveStudents.getCourseStudents().get(position).setNote(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // no op
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // no op
            }
        }
    }

    /**
     * After a successful delete it shows the server message, then builds a fresh request wrapper
     * and fetches the students again so the deleted absence disappears from the rows.
     */
    private class DeleteAbsenceStudentsHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String message) {
            dismissLoadingDialog();
            showMessage(message, userPref.retrieveAppLang());
            // The loading dialog is reopened for the reload; it is closed by
            // GetAbsenceStudentsHandlerListener or by the catch below.
            showLoadingDialog();
            // The request carries the lecture selection, the staff id and the course bean, with an
            // empty message, a valid flag set to true and an empty confirmation flag.
            AbsenceWrapperBean absenceWrapperBean = new AbsenceWrapperBean();
            absenceWrapperBean.setCurrentLocale(userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale());
            absenceWrapperBean.setSemester(userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester());
            absenceWrapperBean.setTimeCode(selectedTimeNo);
            absenceWrapperBean.setLectureDate(selectedDate);
            absenceWrapperBean.setStaffId(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId());
            absenceWrapperBean.setMsgs("");
            absenceWrapperBean.setIsValid(true);
            absenceWrapperBean.setAttendanceConfired("");
            // Concatenating with "" turns the stored app language into the string the wrapper
            // expects.
            absenceWrapperBean.setLang(userPref.retrieveAppLang() + "");
            absenceWrapperBean.setPrimaryLang(userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang());
            absenceWrapperBean.setCourseBean(getStaffCoursesEntity);
            // This Gson has no serializeNulls, so null fields are left out of the reload request,
            // unlike the save and confirm payloads.
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            Type type = new TypeToken<AbsenceWrapperBean>() {
            }.getType();
            String json = gson.toJson(absenceWrapperBean, type);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                ApiStaffHandler.getInstance(SectionStudentActivity.this).getCourseStudents(jsonObject, new GetAbsenceStudentsHandlerListener());
                Log.d("JSONObject ", jsonObject.toString());
            } catch (Throwable tx) {
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
                dismissLoadingDialog();
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            show(e.getMessage());
        }
    }

    /**
     * After a successful save it reloads exactly as the delete listener does, so the rows show the
     * absences now stored on the server.
     */
    private class SaveAbsenceStudentsHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String message) {
            dismissLoadingDialog();
            showMessage(message, userPref.retrieveAppLang());
            showLoadingDialog();
            AbsenceWrapperBean absenceWrapperBean = new AbsenceWrapperBean();
            absenceWrapperBean.setCurrentLocale(userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale());
            absenceWrapperBean.setSemester(userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getCurrentSemester());
            absenceWrapperBean.setTimeCode(selectedTimeNo);
            absenceWrapperBean.setLectureDate(selectedDate);
            absenceWrapperBean.setStaffId(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId());
            absenceWrapperBean.setMsgs("");
            absenceWrapperBean.setIsValid(true);
            absenceWrapperBean.setAttendanceConfired("");
            absenceWrapperBean.setLang(userPref.retrieveAppLang() + "");
            absenceWrapperBean.setPrimaryLang(userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang());
            absenceWrapperBean.setCourseBean(getStaffCoursesEntity);
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            Type type = new TypeToken<AbsenceWrapperBean>() {
            }.getType();
            String json = gson.toJson(absenceWrapperBean, type);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
                ApiStaffHandler.getInstance(SectionStudentActivity.this).getCourseStudents(jsonObject, new GetAbsenceStudentsHandlerListener());
                Log.d("JSONObject ", jsonObject.toString());
            } catch (Throwable tx) {
                Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
                dismissLoadingDialog();
            }
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            show(e.getMessage());
        }
    }

    /**
     * No reload here: the server message is shown, and pressing OK in the follow-up dialog
     * finishes the activity.
     */
    private class ConfirmAbsenceStudentsHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String message) {
            dismissLoadingDialog();
            showMessage(message, userPref.retrieveAppLang());
            new SweetAlertDialog(SectionStudentActivity.this)
                    .setTitleText(message)
                    .setConfirmText(getResources().getString(R.string.ok_btn))
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            finish();
                        }
                    }).show();
        }

        @Override
        public void onFail(Exception e) {
            dismissLoadingDialog();
            show(e.getMessage());
        }
    }

    /**
     * Receives the reloaded list for both the delete and save paths.
     */
    private class GetAbsenceStudentsHandlerListener implements ApiHandlerListener<AbsenceWrapperBean> {
        @Override
        public void onSuccess(AbsenceWrapperBean absenceWrapperBean) {
            // The field is replaced first so that the adapter, the row watchers and any later save
            // all work on the reloaded list.
            absenceWrapperBeanRetriveStudents = absenceWrapperBean;
            dismissLoadingDialog();
            // getCourseStudents() must be non-null. With an empty list the adapter is only told
            // that the list changed and the server's message is shown instead.
            if (absenceWrapperBean.getCourseStudents().size() > 0) {
                refreshAdapter();
            } else {
                newsAdapter.notifyDataSetChanged();
                showMessage(absenceWrapperBean.getMsgs(), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception e) {
            // On failure the current list stays on screen unchanged, and only the exception
            // message is shown.
            dismissLoadingDialog();
            show(e.getMessage());
        }

    }
}
