package com.ats.android.ack.student.app.activity.academic.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.google.android.material.tabs.TabLayout;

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

        final int[] titles = {R.string.tab_inbox, R.string.new_message};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new InboxFragment() : new MessagesFragment();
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

    /**
     * The bean this screen was started with; MessagesFragment passes it on to the instructor picker.
     */
    public UserServicesBean getUserServicesBean() {
        return userServicesBean;
    }
}
