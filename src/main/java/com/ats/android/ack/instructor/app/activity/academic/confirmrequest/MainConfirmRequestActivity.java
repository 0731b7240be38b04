/*
 * Reads the services bean, the chosen department and the faculty number from the starting intent,
 * shows the shared tab layout and fills three tabs with request fragments. The department and
 * faculty number are kept in fields set once in onCreate and read back through the two public
 * getters.
 */
package com.ats.android.ack.instructor.app.activity.academic.confirmrequest;

import android.os.Bundle;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * The pending student requests of the department picked in DepartmentActivity, in three tabs:
 * major change, status change and withdrawal.
 */
public class MainConfirmRequestActivity extends BaseActivityNew {

    private UserDepartmentEntity userDepartmentEntity;
    private String facultyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; getExtras returns null when it has none, and this read
        // would then throw.
        UserServicesBean userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        userDepartmentEntity = (UserDepartmentEntity) extras.getSerializable("USER_DEPARTMENT_ENTITY");
        facultyNo = extras.getString("FACULTY_NO");
        // activity_tabs has to be shown first, since Tabs.show looks up the pager and tab row
        // inside it.
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        Tabs.show(this, new int[]{R.string.tab_major_change_requests, R.string.tab_status_change_requests, R.string.show_withdrawal_requests},
                position -> position == 0 ? new MajorChangeRequestFragment() : position == 1 ? new StatusChangeRequestFragment() : new WithdrawalRequestFragment());
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public UserDepartmentEntity getUserDepartmentEntity() {
        return userDepartmentEntity;
    }
}
