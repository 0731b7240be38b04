/*
 * Turns a list of non-reward reasons into rows of cell_all_non_reward_reason, each showing the
 * entity's month, year and reason description. It matches AllNonRewardsReasonAdapter member for
 * member. Rows are recycled through a ViewHolder stored in the view tag, and item ids are
 * positions.
 */
package com.ats.android.ack.student.app.activity.personal.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.personal.AllNonRewardsReasonsEntity;

import java.util.List;

public class NonRewardReasonsAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so the caller's list is what getCount and getView
     * read.
     */
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public NonRewardReasonsAdapter(Context context, List<AllNonRewardsReasonsEntity> mList) {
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
        final AllNonRewardsReasonsEntity data = mRewardsList.get(position);
        ViewHolder viewHolder;

        // Only a new row is inflated and searched for its three text views; a recycled row returns
        // them from its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_all_non_reward_reason, null);
            viewHolder = new ViewHolder();

            viewHolder.textViewMonth = (TextView) convertView.findViewById(R.id.textViewMonth);
            viewHolder.textViewYear = (TextView) convertView.findViewById(R.id.textViewYear);
            viewHolder.textViewReason = (TextView) convertView.findViewById(R.id.textViewReason);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // All three fields are rewritten on every call, so a recycled row shows only this item's
        // values.
        viewHolder.textViewMonth.setText(data.getMonth());
        viewHolder.textViewYear.setText(data.getYear());
        viewHolder.textViewReason.setText(data.getReasonDesc());

        return convertView;
    }

    class ViewHolder {
        TextView textViewMonth, textViewYear, textViewReason;
    }
}
