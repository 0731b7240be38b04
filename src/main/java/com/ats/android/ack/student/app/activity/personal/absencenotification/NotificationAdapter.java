/*
 * Binds each course's absence-level notification to a list row, showing course code, activity,
 * section, level description and absence figure. Rows are recycled through a ViewHolder kept in
 * the view's tag, and each row's layout direction follows the language code given at construction.
 */
package com.ats.android.ack.student.app.activity.personal.absencenotification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.entity.personal.homework.StudentAbsencesLevelNotificationsEntity;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter<StudentAbsencesLevelNotificationsEntity> {
    /**
     * Language code fixed for the adapter's lifetime; only 1 gets a right-to-left row.
     */
    private int mLang;

    public NotificationAdapter(@NonNull Context context, @NonNull List<StudentAbsencesLevelNotificationsEntity> objects,int lang) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0,objects);
        this.mLang = lang;
    }
    /**
     * Caches the five text views of a row so rebinding does not repeat findViewById.
     */
    private static final class ViewHolder {
        TextView textViewCourseCode;
        TextView textViewActivity;
        TextView textViewSection;
        TextView textViewAbsenceLevel;
        TextView textViewAbsencePercent;

        public ViewHolder(View v) {
            textViewCourseCode = (TextView) v.findViewById(R.id.textViewCourseCode);
            textViewActivity = (TextView) v.findViewById(R.id.textViewActivity);
            textViewSection = (TextView) v.findViewById(R.id.textViewSection);
            textViewAbsenceLevel = (TextView) v.findViewById(R.id.textViewAbsenceLevel);
            textViewAbsencePercent = (TextView) v.findViewById(R.id.textViewAbsencePercent);

        }
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        ViewHolder mainViewHolder;
        if (row == null) {
            // The result matches View.LAYOUT_DIRECTION_RTL (1) and LAYOUT_DIRECTION_LTR (0).
            int direction = (mLang == 1) ? 1 : 0; // 1 is arabic
           row = LayoutInflater.from(getContext()).inflate(R.layout.item_donate_option, parent, false);
            mainViewHolder = new ViewHolder(row);
            // Direction is set only on new rows. Recycled rows keep it, which is consistent
            // because mLang never changes.
            row.setLayoutDirection(direction);
            row.setTag(mainViewHolder);
        } else {
            mainViewHolder= (ViewHolder) row.getTag();
        }

        // Every field is rebound on each call, so a recycled row never shows the previous item's
        // values.
        StudentAbsencesLevelNotificationsEntity entity = getItem(position);
        mainViewHolder.textViewCourseCode.setText(entity.getCourseCode());
        mainViewHolder.textViewActivity.setText(entity.getActivityDesc());
        mainViewHolder.textViewSection.setText(entity.getSection());
        mainViewHolder.textViewAbsenceLevel.setText(entity.getLevelDesc());
        mainViewHolder.textViewAbsencePercent.setText(entity.getStudentAbsences());

        return row;
    }
}
