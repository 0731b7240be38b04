package com.ats.android.ack.instructor.app.activity.academic.confirmrequest;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.instructor.app.entity.confirmrequest.UserDepartmentEntity;
import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.google.android.material.tabs.TabLayout;

/**
 * The pending student requests of the department picked in DepartmentActivity, in three tabs:
 * major change, status change and withdrawal.
 */
public class MainConfirmRequestActivity extends BaseActivityNew {

    private UserServicesBean userServicesBean;
    private UserDepartmentEntity userDepartmentEntity;
    private String facultyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        userServicesBean = (UserServicesBean) extras.getSerializable("USER_SERVICES_BEAN");
        userDepartmentEntity = (UserDepartmentEntity) extras.getSerializable("USER_DEPARTMENT_ENTITY");
        facultyNo = extras.getString("FACULTY_NO");
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        final int[] titles = {R.string.tab_major_change_requests, R.string.tab_status_change_requests, R.string.show_withdrawal_requests};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new MajorChangeRequestFragment();
                }
                return position == 1 ? new StatusChangeRequestFragment() : new WithdrawalRequestFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }

    public String getFacultyNo() {
        return facultyNo;
    }

    public UserDepartmentEntity getUserDepartmentEntity() {
        return userDepartmentEntity;
    }
}
