/*
 * Lists the academic departments a staff member may confirm student requests for, and opens the
 * confirm-request screen for the department tapped. Startup asks the server whether the user is
 * dean of a college. A dean first gets a faculty spinner, and the selected faculty's departments
 * are loaded. Anyone else gets their own departments straight away, with the faculty number taken
 * from the session. Both paths end in the same department listener, which fills the list, and
 * facultyNo is set before any departments are shown so the item click can pass it on.
 */
package com.ats.android.ack.instructor.app.activity.academic.confirmrequest;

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

public class DepartmentActivity extends BaseActivityNew {

    /**
     * Faculties backing the spinner; replaced by the faculty response so that a spinner position
     * indexes the same entry the adapter shows.
     */
    private List<UserDepartmentEntity> listOfFaculties = new ArrayList<>();
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private UserSession userPref;
    private AbsenceAdapter adapter;
    private Spinner spinnerFaculty;
    private RelativeLayout relativeFaculty;
    private UserServicesBean userServicesBean;
    /**
     * Faculty whose departments are listed; set from the spinner choice for a dean or from the
     * session otherwise, and forwarded as FACULTY_NO.
     */
    private String facultyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        // The launching intent must carry extras holding a USER_SERVICES_BEAN; with no extras at
        // all getExtras returns null and this line throws.
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        frameLayout = showFramelayoutFromUserServise(this, R.layout.department_layout, userServicesBean);

        listViewAbsences   = findViewById(R.id.listViewAbsences);
        spinnerFaculty = findViewById(R.id.spinnerFaculty);
        relativeFaculty = findViewById(R.id.relativeFaculty);

        // The dialog shown here stays up through a successful dean check and is dismissed by
        // whichever listener handles the next response or a failure.
        showLoadingDialog();
        ApiStaffHandler.getInstance(this).isUserDeanOfCollege( userPref .retrieveLoginData().getStaffSessionBean().getInstructorId(),new DeanOfCollegeHandlerListener());

        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is the department entity itself, so it can be put into the
                // intent as is.
                UserDepartmentEntity departmentEntity = (UserDepartmentEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent = new Intent(getApplicationContext(),MainConfirmRequestActivity.class);
                intent.putExtra("USER_DEPARTMENT_ENTITY",departmentEntity);
                intent.putExtra("USER_SERVICES_BEAN",userServicesBean);
                intent.putExtra("FACULTY_NO",facultyNo);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        spinnerFaculty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listOfFaculties, which holds the same list the spinner
                // adapter was built from. Android reports an initial selection once an adapter is
                // set, so the first faculty's departments load without a tap.
                UserDepartmentEntity student = listOfFaculties.get(i);
                showLoadingDialog();
                // Set before the request so the list built from the response matches the faculty
                // forwarded on a later item click.
                facultyNo = student.getValue();
                ApiStaffHandler.getInstance(DepartmentActivity.this).getFacultyDepartments("" + userPref .retrieveAppLang(), userPref.retrieveLoginData()
                                .getSessionInfoBean().getPrimaryLang(), student.getValue(), new UserDepartmentHandlerListener());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    private class DeanOfCollegeHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String entity) {
            // The server answer is plain text; only "true" after trimming surrounding whitespace
            // counts as dean, and any other text, including a different case, takes the non-dean
            // path.
            if(entity.trim().equals("true")){
                relativeFaculty.setVisibility(View.VISIBLE);
                ApiStaffHandler.getInstance(DepartmentActivity.this).getUserFaculties("" + userPref
                        .retrieveAppLang(), userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(),userPref
                        .retrieveLoginData().getStaffSessionBean().getInstructorId(), new UserFacultyHandlerListener());

            }else {
                // Non-deans have one fixed faculty, so the spinner is hidden and their departments
                // are fetched by instructor id without a faculty choice.
                relativeFaculty.setVisibility(View.GONE);
                facultyNo = userPref .retrieveLoginData().getStaffSessionBean().getFacultyNo();
                ApiStaffHandler.getInstance(DepartmentActivity.this).getUserDepts(""+userPref.retrieveAppLang(),userPref.retrieveLoginData()
                                .getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getStaffSessionBean()
                                .getInstructorId(), new UserDepartmentHandlerListener());

            }
        }

        @Override
        public void onFail(final Exception e) {
            dismissLoadingDialog();
           DepartmentActivity.this.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class UserFacultyHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {

        @Override
        public void onSuccess(List<UserDepartmentEntity> responseList) {
            // Stored before the adapter is set, because setting it can trigger the spinner
            // selection callback that reads this list.
            listOfFaculties = responseList;
            dismissLoadingDialog();
            ArrayAdapter<UserDepartmentEntity> adapter = new ArrayAdapter<UserDepartmentEntity>(DepartmentActivity.this, R.layout.custom_spinner_item,responseList);
            spinnerFaculty.setAdapter(adapter);
        }

        @Override
        public void onFail(final Exception e) {
            dismissLoadingDialog();
            DepartmentActivity.this.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class UserDepartmentHandlerListener implements ApiHandlerListener<List<UserDepartmentEntity>> {

        @Override
        public void onSuccess(List<UserDepartmentEntity> responseList) {
            dismissLoadingDialog();
            // On an empty answer the list is cleared and a message is shown.
            if (responseList.size()>0){
                adapter = new AbsenceAdapter(DepartmentActivity.this,responseList);
                listViewAbsences.setAdapter(adapter);
            }else {
                // Removing the previous adapter keeps departments of an earlier faculty from
                // staying visible and clickable after switching to a faculty with none.
                adapter = null;
                listViewAbsences.setAdapter(null);
                DepartmentActivity.this.showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(final Exception e) {
            dismissLoadingDialog();
            DepartmentActivity.this.showMessage(e.getMessage(), userPref.retrieveAppLang());
        }
    }

    /**
     * List adapter over the department entities from the last non-empty response; one row per
     * entity with its label and an arrow.
     */
    class AbsenceAdapter extends BaseAdapter{

        private Context mContext;
        private List<UserDepartmentEntity> mAbsencesList;

        public AbsenceAdapter(Context context,List<UserDepartmentEntity> listOfAbsences){
            this.mAbsencesList = listOfAbsences;
            this.mContext = context;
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
            // Position doubles as the id; rows carry no stable id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            UserDepartmentEntity user = mAbsencesList.get(position);
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
            // only when no old row is passed in.
            if (convertView == null){

                LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                convertView = layoutInflater.inflate(R.layout.cell_plan_categories,null);

                holder = new ViewHolder();
                holder.textViewCategoryDesc = convertView.findViewById(R.id.textViewCategoryDesc);
                holder.ivArrow = convertView.findViewById(R.id.ivArrow);
                convertView.setTag(holder);

            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A label equal to the text "null" is shown as blank; the label itself must not be
            // null or equals would throw.
            holder.textViewCategoryDesc.setText(!user.getLabel().equals("null") ? user.getLabel() : "");
            // language 1 is laid out right to left, so the arrow is flipped
            if(userPref.retrieveAppLang() == 1)
                holder.ivArrow.setRotation(180);
            else
                holder.ivArrow.setRotation(0);

            return convertView;
        }

        class ViewHolder{
            TextView textViewCategoryDesc;
            ImageView ivArrow;
        }
    }
}
