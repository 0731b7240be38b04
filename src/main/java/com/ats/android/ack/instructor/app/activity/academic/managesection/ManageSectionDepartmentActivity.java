/*
 * Lists the departments a staff user can manage sections for, and opens MainManageSectionActivity
 * for the tapped one. onCreate reads the services bean from the intent, inflates the layout and
 * asks whether the instructor is dean of a college. A "true" answer shows a faculty spinner filled
 * from getUserFaculties, and each selection there loads that faculty's departments. Any other
 * answer hides the spinner and loads the user's own departments using the session faculty number.
 * Each path sets facultyNo before a department list arrives, and the row click forwards it with
 * the department and services bean.
 */
package com.ats.android.ack.instructor.app.activity.academic.managesection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiStaffHandler;

import java.util.ArrayList;
import java.util.List;

public class ManageSectionDepartmentActivity extends BaseActivityNew {

    private UserSession userPref;
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private FrameLayout frameLayout;
    private UserServicesBean userServicesBean;
    private Spinner spinnerFaculty;
    private RelativeLayout relativeFaculty;
    private String facultyNo;
    private List<UserDepartmentEntity> listOfFaculties = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(ManageSectionDepartmentActivity.this);
        // Precondition: the intent must carry extras with "USER_SERVICES_BEAN", or getExtras()
        // returns null and this line throws.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = this.showFramelayoutFromUserServise(ManageSectionDepartmentActivity.this, R.layout.department_layout, userServicesBean);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        spinnerFaculty = (Spinner) findViewById(R.id.spinnerFaculty);
        relativeFaculty = (RelativeLayout) findViewById(R.id.relativeFaculty);


        // The dialog opened here is dismissed by the dean check only on failure; otherwise it
        // stays until the faculty or department listener returns.
        showLoadingDialog();
        ApiStaffHandler.getInstance(ManageSectionDepartmentActivity.this).isUserDeanOfCollege(userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new DeanOfCollegeHandlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the UserDepartmentEntity from the current AbsenceAdapter.
                UserDepartmentEntity departmentEntity = (UserDepartmentEntity) listViewAbsences.getItemAtPosition(position);
                final Intent intent = new Intent(getApplicationContext(), MainManageSectionActivity.class);
                intent.putExtra("USER_DEPARTMENT_ENTITY", departmentEntity);
                intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
                // Rows exist only after a department list arrived, and both request paths set
                // facultyNo first, so a tap forwards the faculty those departments were fetched
                // for.
                intent.putExtra("FACULTY_NO", facultyNo);
                startActivity(intent);
                ManageSectionDepartmentActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        spinnerFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes listOfFaculties, which UserFacultyHandlerListener assigns to
                // the same list it gives the spinner adapter, so the two stay aligned.
                UserDepartmentEntity departmentEntity = listOfFaculties.get(position);
                showLoadingDialog();
                facultyNo = departmentEntity.getValue();
                // The query uses the session's primary language and the selected faculty's value;
                // the reply replaces the department rows through UserDepartmentHandlerListener.
                ApiStaffHandler.getInstance(ManageSectionDepartmentActivity.this).getFacultyDepartments(userPref.retrieveAppLang() + "", userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), departmentEntity.getValue(), new UserDepartmentHandlerListener());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private class UserDepartmentHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {

        @Override
        public void onSuccess(List<UserDepartmentEntity> listOfDepartment) {
            dismissLoadingDialog();
            // Every result replaces the previous rows; an empty one also shows a message.
            adapter = new AbsenceAdapter(ManageSectionDepartmentActivity.this, listOfDepartment);
            listViewAbsences.setAdapter(adapter);
            if (listOfDepartment.size() == 0) {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Fills the faculty spinner; ArrayAdapter labels each entity with its toString. Once the
     * adapter is set the spinner reports a selection, which starts the department fetch for that
     * faculty.
     */
    private class UserFacultyHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {

        @Override
        public void onSuccess(List<UserDepartmentEntity> listOfDepartments) {
            listOfFaculties = listOfDepartments;
            dismissLoadingDialog();
            ArrayAdapter<UserDepartmentEntity> spinnerStudValuesAdapter;
            spinnerStudValuesAdapter = new ArrayAdapter<UserDepartmentEntity>(ManageSectionDepartmentActivity.this, R.layout.custom_spinner_item, listOfDepartments);
            spinnerFaculty.setAdapter(spinnerStudValuesAdapter);
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * Row adapter for departments: each row shows the label and an arrow icon, reusing views
     * through ViewHolder tags.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<UserDepartmentEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context mContext, List<UserDepartmentEntity> mAbsencesList) {
            this.mAbsencesList = mAbsencesList;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            UserDepartmentEntity userDepartmentEntity = mAbsencesList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_plan_categories, null);
                holder = new ViewHolder();
                holder.textViewCategoryDesc = (TextView) convertView.findViewById(R.id.textViewCategoryDesc);
                holder.ivArrow = (ImageView) convertView.findViewById(R.id.ivArrow);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A label of the literal text "null" is shown blank; getLabel must not return null.
            holder.textViewCategoryDesc.setText((userDepartmentEntity.getLabel().equals("null") ? "" : userDepartmentEntity.getLabel()));
            // For app language 1 the arrow is turned 180 degrees; every other value resets it to
            // 0, which a recycled row needs, since it may keep an earlier rotation.
            if (userPref.retrieveAppLang() == 1)
                holder.ivArrow.setRotation(180);
            else holder.ivArrow.setRotation(0);
            return convertView;
        }

        class ViewHolder {
            TextView textViewCategoryDesc;
            ImageView ivArrow;
        }

    }


    /**
     * Decides which list the screen shows, based on whether the instructor is dean of a college.
     */
    private class DeanOfCollegeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            // Only the trimmed text "true" counts; any other reply, including "TRUE" or an empty
            // string, takes the own-departments path.
            if (response.trim().equals("true")) {
                relativeFaculty.setVisibility(View.VISIBLE);
                ApiStaffHandler.getInstance(ManageSectionDepartmentActivity.this).getUserFaculties(userPref.retrieveAppLang() + "", userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new UserFacultyHandlerListener());
            } else {
                relativeFaculty.setVisibility(View.GONE);
                // The faculty number comes from the staff session here, since there is no spinner
                // choice to take it from.
                facultyNo = userPref.retrieveLoginData().getStaffSessionBean().getFacultyNo();
                ApiStaffHandler.getInstance(ManageSectionDepartmentActivity.this).getUserDepts(userPref.retrieveAppLang() + "", userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStaffSessionBean().getInstructorId(), new UserDepartmentHandlerListener());
            }
        }

        /**
         * On failure neither list is requested, so the screen stays empty apart from the message.
         */
        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }
}
