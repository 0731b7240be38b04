/*
 * Lists the student's rewards and falls back to the reasons for not receiving one. onCreate
 * inflates the rewards layout into the fragment container, shows the progress bar and asks
 * ApiHandler for all rewards of the stored user. RewardsHandlerlistener binds a non-empty result
 * to RewardsAdapter. An empty result triggers a second request, and its
 * AllNonRewardsReasonsHandlerListener either binds AllNonRewardsReasonAdapter to the same list
 * view or shows a no-data message. Tapping a reward row opens RewardDetailsActivity with that
 * row's entity.
 */
package com.ats.android.ack.student.app.activity.personal.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.ack.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class AllRewardsActivity extends BaseFragmentActivity {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ListView listViewRewards;
    /**
     * Set only when the rewards request returns a non-empty list; the click listener relies on it
     * staying null otherwise.
     */
    private RewardsAdapter adapter;
    /**
     * Bound to the same list view in place of the rewards adapter when the student has no rewards.
     */
    private AllNonRewardsReasonAdapter allNonRewardsAdapter;
    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The rewards layout is added to the container before listRewards is looked up.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.rewards, null));

        listViewRewards = (ListView) findViewById(R.id.listRewards);
        // The starting intent must carry an EnableServiceEntity under ENABLE_ENITIY for initViews.
        initViews((EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY"));
        progressBar1.setVisibility(View.VISIBLE);

        ApiHandler.getInstance(this).allRewards(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new RewardsHandlerlistener());
        listViewRewards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Clicks do nothing until rewards are loaded; when the reasons list is shown
                // instead, adapter stays null, so tapping a reason row opens nothing.
                if (adapter != null) {
                    // The row's entity goes to the details screen as an extra under REWARD_ENTITY.
                    final AllRewardsEntity data = (AllRewardsEntity) adapter.getItem(position);
                    final Intent intent = new Intent(getApplicationContext(), RewardDetailsActivity.class);
                    intent.putExtra("REWARD_ENTITY", data);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    class RewardsAdapter extends BaseAdapter {

        private List<AllRewardsEntity> mRewardsList;
        private Context mContext;

        public RewardsAdapter(Context context, List<AllRewardsEntity> mList) {
            this.mRewardsList = mList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mRewardsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mRewardsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AllRewardsEntity data = mRewardsList.get(position);
            ViewHolder viewHolder;

            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_rewards_layout, null);
                viewHolder = new ViewHolder();

                viewHolder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                viewHolder.textViewFromSemester = (TextView) convertView.findViewById(R.id.textViewFromSemester);
                viewHolder.textViewToSemester = (TextView) convertView.findViewById(R.id.textViewToSemester);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textViewAmount.setText(data.getNetAmount());
            viewHolder.textViewFromSemester.setText(data.getFromDate());
            viewHolder.textViewToSemester.setText(data.getToDate());

            return convertView;
        }

        class ViewHolder {
            TextView textViewAmount, textViewFromSemester, textViewToSemester;
        }
    }

    private class RewardsHandlerlistener implements ApiHandlerListener<List<AllRewardsEntity>> {

        @Override
        public void onSuccess(List<AllRewardsEntity> dataList) {
            // For example, an empty list hides the bar here, the else branch shows it again for
            // the follow-up request, and that request's own listener hides it once more.
            progressBar1.setVisibility(View.GONE);
            if (dataList.size() > 0) {
                adapter = new RewardsAdapter(AllRewardsActivity.this, dataList);
                listViewRewards.setAdapter(adapter);
            } else {
                // no rewards: show the reasons instead
                progressBar1.setVisibility(View.VISIBLE);
                // The reasons request uses the same stored user id and app language as the rewards
                // request.
                ApiHandler.getInstance(AllRewardsActivity.this).allNonRewardsReasons(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new AllNonRewardsReasonsHandlerListener());
            }
        }

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            // When the rewards request fails, no reasons are requested; only the error message is
            // shown.
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

    private class AllNonRewardsReasonsHandlerListener implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> dataList) {
            // The bar is hidden before the branch so it disappears whether or not any reasons came
            // back.
            progressBar1.setVisibility(View.GONE);
            if (dataList.size() > 0) {
                allNonRewardsAdapter = new AllNonRewardsReasonAdapter(AllRewardsActivity.this, dataList);
                listViewRewards.setAdapter(allNonRewardsAdapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception exception) {
            progressBar1.setVisibility(View.GONE);
            showMessage(exception.getMessage(), userPref.retrieveAppLang());
        }
    }

}
