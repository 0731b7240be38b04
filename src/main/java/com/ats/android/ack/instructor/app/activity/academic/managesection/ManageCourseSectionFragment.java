/*
 * Shows the course sections of one department for the semester stored in the login session, and
 * lets the user edit the maximum student count of sections whose old status is "1", then posts the
 * whole edited list back. onCreateView binds the views and calls refreshAdapter, whose listener
 * copies the fetched rows into the shared listOfDepartmentCourseEntity. The row adapter writes
 * number-button edits into that same list, and the save button serializes it together with the
 * session info. A successful save calls refreshAdapter again, so the rows are reloaded from the
 * server. The host must be MainManageSectionActivity, which supplies the faculty number, the
 * department and message display.
 */
package com.ats.android.ack.instructor.app.activity.academic.managesection;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ats.android.ack.instructor.app.entity.managesection.ManageCourseSectionBean;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.SessionInfoBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManageCourseSectionFragment extends Fragment {

    private ListView listViewAbsences;
    private TextView textViewErrorMessage;
    private AbsenceAdapter adapter;
    private MainManageSectionActivity activity;
    private UserSession userPref;
    private View sideLine;
    private Button buttonSave;

    /**
     * Shared by fetch, display and save: the fetch listener clears and refills it in place, the
     * adapter's number-button listener edits entries by position, and the save request serializes
     * it. Because it is refilled rather than reassigned, an adapter built on it and the save step
     * always work on the same list object.
     */
    private List<ManageCourseSectionBean> listOfDepartmentCourseEntity = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity;
        // activity is used later for the faculty number, the department value and showMessage.
        activity = (MainManageSectionActivity) getActivity();
        userPref = new UserSession(activity);
        View root = inflater.inflate(R.layout.manage_section_department_layout, container, false);
        listViewAbsences = (ListView) root.findViewById(R.id.listViewAbsences);
        textViewErrorMessage = (TextView) root.findViewById(R.id.textViewErrorMessage);
        buttonSave = (Button) root.findViewById(R.id.buttonSave);
        sideLine = root.findViewById(R.id.sideLine);
        // Fetching starts as soon as the views exist; until AbsenceHndlerListener succeeds, the
        // list has no adapter and listOfDepartmentCourseEntity stays empty.
        refreshAdapter();
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCourseSectionStatusToOpen();
            }
        });
        return root;
    }

    public void refreshAdapter() {
        // Request key: the app language as a string, the registration semester from the stored
        // session, and the faculty number and department value taken from the host activity; the
        // reply goes to AbsenceHndlerListener.
        ApiStaffHandler.getInstance(activity).getDepartmentCourses(userPref.retrieveAppLang() + "", userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester(), activity.getFacultyNo(), activity.getUserDepartmentEntity().getValue(), new AbsenceHndlerListener());
    }

    /**
     * Sends the list in its current state, so only rows whose number button was clicked carry a
     * changed maxStudent and isClosed of "0"; all others go out exactly as fetched. The TypeTokens
     * give Gson the declared types for the list and the session bean.
     */
    private void updateCourseSectionStatusToOpen() {
        Gson gson = new Gson();
        Type courseListType = new TypeToken<List<ManageCourseSectionBean>>() {
        }.getType();
        Type sessionInfoBeanType = new TypeToken<SessionInfoBean>() {
        }.getType();
        // Request body assembled by hand from the session info and the edited course list
        String jsonInString = "{\"sessionInfoBean\":" + gson.toJson(userPref.retrieveLoginData().getSessionInfoBean(), sessionInfoBeanType) + ",\"listOfDepartmentCourses\":" + gson.toJson(listOfDepartmentCourseEntity, courseListType) + ",\"currentLocale\":" + userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale() + "}";
        try {
            // The API call takes a JSONObject, so the hand-built string is parsed first; if
            // parsing or the call throws, the catch only logs the string and no request is made.
            JSONObject requestObject = new JSONObject(jsonInString);
            ApiStaffHandler.getInstance(getActivity()).updateCourseSectionStatusToOpen(requestObject, new AddStudentHandlerListener());
            Log.d("JSONObject ", requestObject.toString());
        } catch (Throwable tx) {
            Log.e("JSONObject ", "Could not parse malformed JSON: \"" + jsonInString + "\"");
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<ManageCourseSectionBean>> {

        @Override
        public void onSuccess(List<ManageCourseSectionBean> listOfDepartmentCourseEntity) {
            // A non-empty result replaces the shared list's contents. An empty one leaves the data
            // as it was and only hides the list and save button and shows the error text.
            if (listOfDepartmentCourseEntity.size() > 0) {
                ManageCourseSectionFragment.this.listOfDepartmentCourseEntity.clear();
                ManageCourseSectionFragment.this.listOfDepartmentCourseEntity.addAll(listOfDepartmentCourseEntity);
                // The adapter is built over the fragment's own list rather than the callback
                // argument, so number-button edits land in the list that the save step sends.
                adapter = new AbsenceAdapter(getActivity(), ManageCourseSectionFragment.this.listOfDepartmentCourseEntity);
                listViewAbsences.setAdapter(adapter);
            } else {
                listViewAbsences.setVisibility(View.GONE);
                textViewErrorMessage.setVisibility(View.VISIBLE);
                buttonSave.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(Exception ex) {
            activity.showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Handles the save reply: on success the server's text is shown and the sections are fetched
     * again, so the rows show the stored values; on failure only the message is shown and the
     * stack trace is printed.
     */
    private class AddStudentHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            activity.showMessage(response.toString(), userPref.retrieveAppLang());
            refreshAdapter();
        }

        @Override
        public void onFail(Exception ex) {
            activity.showMessage(ex.getMessage(), userPref.retrieveAppLang());
            ex.printStackTrace();
        }
    }

    /**
     * Row adapter over the list it is given, which here is always the fragment's shared list; rows
     * are recycled through ViewHolder tags.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<ManageCourseSectionBean> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<ManageCourseSectionBean> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }


        @Override
        public int getCount() {
            // Side effect: once there is at least one row, the side line is made visible; nothing
            // in this code hides it again.
            if (mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ManageCourseSectionBean absenceEntity = mAbsencesList.get(position);
            ManageCourseSectionFragment.AbsenceAdapter.ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_manage_course_section_layout, null);
                holder = new ManageCourseSectionFragment.AbsenceAdapter.ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewInstructorName = (TextView) convertView.findViewById(R.id.textViewInstructorName);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewRoomSize = (TextView) convertView.findViewById(R.id.textViewRoomSize);
                holder.textViewEnrolledStudents = (TextView) convertView.findViewById(R.id.textViewEnrolledStudents);
                holder.textViewMaxStudents = (TextView) convertView.findViewById(R.id.textViewMaxStudents);
                holder.elegantNumberButton = (ElegantNumberButton) convertView.findViewById(R.id.elegantNumberButton);
                convertView.setTag(holder);
            } else {
                holder = (ManageCourseSectionFragment.AbsenceAdapter.ViewHolder) convertView.getTag();
            }

            // Fields holding the literal text "null" are shown blank. Each getter must return a
            // non-null string, or equals throws NullPointerException.
            holder.textViewCourseName.setText((absenceEntity.getCourseName().equals("null") ? "" : absenceEntity.getCourseName()));
            holder.textViewSection.setText((absenceEntity.getSectionCode().equals("null") ? "" : absenceEntity.getSectionCode()));
            holder.textViewTime.setText((absenceEntity.getSectionTime().equals("null") ? "" : absenceEntity.getSectionTime()));
            holder.textViewInstructorName.setText((absenceEntity.getInstructorName().equals("null") ? "" : absenceEntity.getInstructorName()));
            holder.textViewRoom.setText((absenceEntity.getRoomNo().equals("null") ? "" : absenceEntity.getRoomNo()));
            holder.textViewRoomSize.setText((absenceEntity.getMaxRoomVolume().equals("null") ? "" : absenceEntity.getMaxRoomVolume()));
            holder.textViewEnrolledStudents.setText((absenceEntity.getEnrolledStudents().equals("null") ? "" : absenceEntity.getEnrolledStudents()));
            holder.textViewMaxStudents.setText((absenceEntity.getMaxStudent().equals("null") ? "" : absenceEntity.getMaxStudent()));
            // Only rows whose trimmed old status is "1" get the red background and an editable
            // count, seeded with the current maximum (0 where it is "null"). All other rows hide
            // the number button.
            if (absenceEntity.getOldStatus().trim().equals("1")) {
                holder.textViewEnrolledStudents.setBackgroundColor(getResources().getColor(R.color.red));
                holder.elegantNumberButton.setVisibility(View.VISIBLE);
                holder.elegantNumberButton.setNumber(absenceEntity.getMaxStudent().equals("null") ? "0" : absenceEntity.getMaxStudent());
            } else {
                holder.textViewEnrolledStudents.setBackgroundColor(getResources().getColor(R.color.course_repeted));
                holder.elegantNumberButton.setVisibility(View.GONE);
            }
            // The anonymous listener needs an effectively final holder. The listener is set again
            // on every bind, so a recycled row writes to its current position rather than the one
            // it was first inflated for.
            final ManageCourseSectionFragment.AbsenceAdapter.ViewHolder finalHolder = holder;
            holder.elegantNumberButton.setOnClickListener(new ElegantNumberButton.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String maxStudent = finalHolder.elegantNumberButton.getNumber();
                    // The count is stored only when the button reports a click; the value seeded
                    // by setNumber is not written back before that. Example: maxStudent "30", one
                    // tap to 31 stores "31" and sets isClosed to "0" on that entry.
                    listOfDepartmentCourseEntity.get(position).setMaxStudent(maxStudent);
                    listOfDepartmentCourseEntity.get(position).setIsClosed("0");
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewSection, textViewTime, textViewInstructorName, textViewRoom, textViewRoomSize, textViewEnrolledStudents, textViewMaxStudents;
            ElegantNumberButton elegantNumberButton;
        }

    }
}
