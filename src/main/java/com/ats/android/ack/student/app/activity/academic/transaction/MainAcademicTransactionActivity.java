/*
 * Reads the services bean from the intent, shows the shared tab layout and fills two tabs with the
 * academic-transaction and major-transaction fragments.
 */
package com.ats.android.ack.student.app.activity.academic.transaction;

import android.os.Bundle;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 312: the student's academic status changes and major changes, in two tabs. The
 * fragments report failures through showMessage.
 */
public class MainAcademicTransactionActivity extends BaseActivityNew {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserServicesBean userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        // Must come before Tabs.show, which finds its pager and tab row in activity_tabs.
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        // Position 0 is the status-change page; any other position gives the major page, and only
        // two positions are asked for.
        Tabs.show(this, new int[]{R.string.tab_academic_transactions, R.string.tab_major_transactions},
                position -> position == 0 ? new AcademicTransactionFragment() : new MajorTransactionFragment());
    }
}
