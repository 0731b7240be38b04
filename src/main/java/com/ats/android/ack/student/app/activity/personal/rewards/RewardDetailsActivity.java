/*
 * Shows the breakdown behind one monthly reward entry received through the intent. onCreate adds
 * the rewards layout into the base activity's fragment container and reads the entry. It then uses
 * the entry's net amount to ask ApiHandler either for the reward detail lines or for the reasons
 * no reward was given, and shows the progress bar while it waits. Each request has its own
 * listener, which hides the progress bar and then either binds a fresh adapter to the one list
 * view or shows the error message.
 */
package com.ats.android.ack.student.app.activity.personal.rewards;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.ack.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.ack.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RewardDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private UserSession userPref;
    private ListView listViewRewards;
    private RewardsAdapter adapter;
    private NonRewardReasonsAdapter nonRewardReasonAdapter;
    private AllRewardsEntity mAllRewardEntity;
    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref=new UserSession(this);
        // These two views are looked up in the content set up by super.onCreate. listRewards is in
        // the rewards layout, so it can only be found after the addView below.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.rewards,null);
        frameLayout.addView(view);

        listViewRewards = (ListView) findViewById(R.id.listRewards);
        AllRewardsEntity extraRewardEntity;
        // The intent must carry extras holding an AllRewardsEntity under REWARD_ENTITY, and the
        // field is assigned only when that value is non-null.
        extraRewardEntity = (AllRewardsEntity) getIntent().getExtras().getSerializable("REWARD_ENTITY");
        if (extraRewardEntity!=null){
            mAllRewardEntity = extraRewardEntity;
        }

        setHeadertitle(getResources().getString(R.string.reward_title));

        // A positive net amount has reward details; otherwise load the reasons for no reward
        if (Double.parseDouble(mAllRewardEntity.getNetAmount()) > 0){
            // Reached when the net amount text parses above zero, for example "12.5". "0" or "-3"
            // take the else branch, and non-numeric text makes parseDouble throw
            // NumberFormatException before any request is sent.
            progressBar1.setVisibility(View.VISIBLE);
            // Both requests send the user id, month, year, sequence number and the language as a
            // string, and differ only in endpoint and listener.
            ApiHandler.getInstance(this).rewardDetails(userPref.retrieveUserId(),mAllRewardEntity.getMonth(),mAllRewardEntity.getYear(),mAllRewardEntity.getSequenceNo(),""+userPref.retrieveAppLang(),new RewardsHandlerlistener());
        } else {
            progressBar1.setVisibility(View.VISIBLE);
            ApiHandler.getInstance(this).nonRewardReasons(userPref.retrieveUserId(),mAllRewardEntity.getMonth(),mAllRewardEntity.getYear(),mAllRewardEntity.getSequenceNo(),""+userPref.retrieveAppLang(),new nonRewardReasonDetails());
        }
    }

    /**
     * Handles the no-reward branch by binding the returned reasons to the list through
     * NonRewardReasonsAdapter.
     */
    private class nonRewardReasonDetails implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {
        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> o) {
            progressBar1.setVisibility(View.GONE);
            nonRewardReasonAdapter = new NonRewardReasonsAdapter(RewardDetailsActivity.this, o);
            listViewRewards.setAdapter(nonRewardReasonAdapter);
        }

        @Override
        public void onFail(Exception t) {
            // On failure no adapter is set: the progress bar is hidden and the exception message
            // is shown in the user's language.
            progressBar1.setVisibility(View.GONE);
            showMessage(t.getMessage(),userPref.retrieveAppLang());

        }
    }

    /**
     * Gives one row per RewardDetailsEntity, with the position as item id. Rows are recycled
     * through a ViewHolder kept in each row's tag.
     */
    class RewardsAdapter extends BaseAdapter {
        private List<RewardDetailsEntity> mRewardsList ;
        private Context mContext;

        private int colors[] = new int[]{RewardDetailsActivity.this.getResources().getColor(R.color.white_color),RewardDetailsActivity.this.getResources().getColor(R.color.gray_color2)};


        public RewardsAdapter(Context context, List<RewardDetailsEntity> list) {
            super();
            this.mRewardsList = list;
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

        class ViewHolder{
            TextView textViewAmount;
            TextView textViewYear;
            TextView textViewMonth;
            CheckBox checkIsOwed;
            TextView textViewDesc;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            RewardDetailsEntity data = mRewardsList.get(position);
            // A null convertView means no recycled row is available, so a row is inflated and its
            // holder is attached as the tag. Otherwise the holder set earlier is read back.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.cell_reward_details, null);

                holder = new ViewHolder();

                holder.textViewAmount=convertView.findViewById(R.id.textViewAmount);
                holder.textViewYear=convertView.findViewById(R.id.textViewYear);
                holder.textViewMonth=convertView.findViewById(R.id.textViewMonth);
                holder.textViewDesc=convertView.findViewById(R.id.textViewDesc);
                holder.checkIsOwed=convertView.findViewById(R.id.checkIsOwed);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field, including the checkbox taken from getReward(), is rebound on each call,
            // so a recycled row never keeps a previous item's values.
            holder.textViewAmount.setText(data.getAmount());
            holder.checkIsOwed.setChecked(data.getReward());
            holder.textViewDesc.setText(data.getItemDesc());
            holder.textViewMonth.setText(data.getMonth());
            holder.textViewYear.setText(data.getYear());

            return convertView;
        }



    }


    /**
     * Handles the positive-amount branch the same way, but wraps the detail lines in a
     * RewardsAdapter.
     */
    private class RewardsHandlerlistener implements ApiHandlerListener<List<RewardDetailsEntity>> {
        @Override
        public void onSuccess(List<RewardDetailsEntity> o) {
            progressBar1.setVisibility(View.GONE);
            adapter = new RewardsAdapter(RewardDetailsActivity.this, o);
            listViewRewards.setAdapter(adapter);
        }

        @Override
        public void onFail(Exception t) {
            progressBar1.setVisibility(View.GONE);
            showMessage(t.getMessage(),userPref.retrieveAppLang());
        }
    }
}
