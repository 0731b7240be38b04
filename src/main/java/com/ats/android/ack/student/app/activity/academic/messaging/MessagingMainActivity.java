package com.ats.android.ack.student.app.activity.academic.messaging;

import android.os.Bundle;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.Tabs;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;

/**
 * Service 342: the student's inbox and the form to send a message, in two tabs.
 */
public class MessagingMainActivity extends BaseActivityNew {

    private UserServicesBean userServicesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userServicesBean = (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN");
        showFramelayoutFromUserServise(this, R.layout.activity_tabs, userServicesBean);

        Tabs.show(this, new int[]{R.string.tab_inbox, R.string.new_message},
                position -> position == 0 ? new InboxFragment() : new MessagesFragment());
    }

    /**
     * The bean this screen was started with; MessagesFragment passes it on to the instructor picker.
     */
    public UserServicesBean getUserServicesBean() {
        return userServicesBean;
    }
}
