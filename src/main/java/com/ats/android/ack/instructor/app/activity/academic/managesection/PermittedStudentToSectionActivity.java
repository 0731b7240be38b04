/*
 * Lists the students permitted into one closed section and lets the instructor add another student
 * by id. onCreate takes the section and the user services bean from the intent extras sent by the
 * section list, builds the screen through the base activity, loads the list and wires the Add
 * button. Adding writes a JSON body from the whole section entity plus the typed id, the login
 * session's locale and the registration semester, and sends it with ApiStaffHandler. A successful
 * add shows the server's reply and reloads the list, so the new student appears. The loading
 * dialog is shown before each list fetch and dismissed in both list callbacks.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.instructor.app.entity.managesection.ClosedSectionEntity;
import com.ats.android.ack.instructor.app.entity.managesection.PermitSectionStudentsEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

public class PermittedStudentToSectionActivity extends BaseActivityNew {


    private ListView listViewAbsences;
    private EditText editTextStudentId;
    private AbsenceAdapter adapter;
    private UserSession userPref;
    private ClosedSectionEntity closedSectionEntity;
    private UserServicesBean userServicesBean;
    private Button buttonAdd;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // Both CLOSED_SECTION_ENTITY and USER_SERVICES_BEAN must be present, because the section
        // is dereferenced on the first refresh and on every add.
        Bundle bundle =  getIntent().getExtras();
        closedSectionEntity =(ClosedSectionEntity) bundle.getSerializable("CLOSED_SECTION_ENTITY");
        userServicesBean =(UserServicesBean) bundle.getSerializable("USER_SERVICES_BEAN");
        // Runs before the findViewById lookups below, which look for ids from the layout passed in
        // here.
        frameLayout = showFramelayoutFromUserServise(this,R.layout.permitted_student_section_layout,userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonAdd = (Button) findViewById(R.id.buttonAdd);
        editTextStudentId = (EditText) findViewById(R.id.editTextStudentId);
        // The first load starts before the Add button is wired.
        refreshAdapter();
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the section received in the intent; the typed student id is read inside
                // permitStudentToSection.
                permitStudentToSection(closedSectionEntity);
            }
        });

    }
    private void refreshAdapter() {
        // Paired with dismissLoadingDialog in both the success and failure callbacks of
        // AbsenceHndlerListener.
        showLoadingDialog();
        // The section is turned into a String with a "" prefix, and the language likewise with a
        // "" suffix.
        ApiStaffHandler.getInstance(this).getPermitSectionStudents("" + closedSectionEntity.getSection(),closedSectionEntity.getCourseNo(),closedSectionEntity.getActivityCode(),closedSectionEntity.getCourseEdition(),closedSectionEntity.getCampusNo()
                                            ,userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester() ,userPref.retrieveAppLang() + "" ,new AbsenceHndlerListener());
    }
    private void permitStudentToSection(ClosedSectionEntity closedSectionEntity){

        // Only the section entity goes through Gson; the other three values are pasted in without
        // quotes, so typing 12345 gives "studentId":12345, while an empty field gives
        // "studentId":, which fails to parse.
        String json = "{" +
                "\"manageCourseSectionBean\":" + new Gson().toJson(closedSectionEntity, new TypeToken<ClosedSectionEntity>(){}.getType()) + "," +
                "\"studentId\":"+editTextStudentId.getText().toString()+"," +
                "\"currentLocale\":"+userPref.retrieveLoginData().getSessionInfoBean().getCurrentLocale()+"," +
                "\"regSemester\":"+userPref.retrieveLoginData().getSessionInfoBean().getSemesterBean().getRegSemester()+"" +
                "}";

        JSONObject jObj;

        try {

            // Parsing happens before anything is sent, so text that does not parse never reaches
            // the server.
            jObj = new JSONObject(json);

            ApiStaffHandler.getInstance(this).permitStudentToSection(jObj,new AddStudentHandlerListener());
            // Logs the body only after the request has been handed to ApiStaffHandler.
            Log.d("JSONObject " , jObj.toString());
        } catch (Throwable tx) {
            // Throwable also covers anything thrown by the permitStudentToSection call, and every
            // such failure shows the fill-all-fields message.
            Log.e("JSONObject ", "Could not parse malformed JSON: \"" + json + "\"");
            showMessage(getResources().getString(R.string.msg_fill_all_fields), userPref.retrieveAppLang());

        }
    }


    private class AddStudentHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String s) {
            showMessage(s.toString(),userPref.retrieveAppLang());
            // Reloads the list so it includes the student just added.
            refreshAdapter();

        }

        @Override
        public void onFail(Exception ex) {
            showMessage(ex.getMessage(),userPref.retrieveAppLang());
            ex.printStackTrace();
        }
    }


//    ---- Listner for Handler ----
    private class AbsenceHndlerListener implements ApiHandlerListener<List<PermitSectionStudentsEntity>>
    {
        @Override
        public void onSuccess(List<PermitSectionStudentsEntity> replacementScheduleEntities) {
            // Dismissed first, so the dialog closes whether or not any rows came back.
            dismissLoadingDialog();
            if(replacementScheduleEntities.size() > 0){
                adapter = new AbsenceAdapter(PermittedStudentToSectionActivity.this,replacementScheduleEntities);
                listViewAbsences.setAdapter(adapter);
            }


            else {
                // On an empty result the earlier adapter, if any, stays in place, so the previous
                // rows remain visible.
                showMessage(getResources().getString(R.string.msg_there_is_no_data),userPref.retrieveAppLang());
            }
        }


        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            showMessage(ex.getMessage(),userPref.retrieveAppLang());
        }
    }
    //    ---- Cell Adapter ----
    class AbsenceAdapter extends BaseAdapter
    {
        private List<PermitSectionStudentsEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context,List<PermitSectionStudentsEntity> items)
        {
            mAbsencesList=items;
            mContext=context;
        }

        @Override
        public int getCount() {
                // The count comes straight from the list, so an empty list gives zero rows.
                return mAbsencesList.size();

        }



        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final PermitSectionStudentsEntity AbsenceEntity = mAbsencesList.get(position);
            ViewHolder viewHolder;
            // A new row view and ViewHolder are built only when the ListView has no recycled view;
            // the holder is stored as the tag and reused.
            if (convertView == null)
            {

                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_permitted_student_section,null);
                viewHolder= new ViewHolder();
                viewHolder.textViewStudentId = (TextView) convertView.findViewById(R.id.textViewStudentId);
                viewHolder.textViewStudentName = (TextView) convertView.findViewById(R.id.textViewStudentName);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // The literal text "null" is shown as blank; getStudentId and getStudentName must
            // return non-null Strings.
            viewHolder.textViewStudentId.setText(!AbsenceEntity.getStudentId().equals("null") ? AbsenceEntity.getStudentId() : "");
            viewHolder.textViewStudentName.setText(!AbsenceEntity.getStudentName().equals("null") ? AbsenceEntity.getStudentName() : "");


            return convertView;
        }

        class ViewHolder
        {
            TextView textViewStudentId,textViewStudentName;

        }

    }


}
