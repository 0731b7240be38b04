/*
 * Shows the student's homework as a list. onCreate inflates the absences layout into the frame
 * supplied by the base activity and reads the homework list held by the DataSinglton instance.
 * When that list is non-empty it hands it to TimeTableAdapter; otherwise it shows a no-data
 * message in the user's app language. No request is made here, so the list must already be filled
 * before this screen starts. Each row shows the course and homework names and a button that opens
 * the homework's attachment through an ACTION_VIEW intent built from its content id.
 */
package com.ats.android.ack.student.app.activity.personal.homework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.homework.HomeWorksEntity;
import com.ats.android.ack.student.app.util.DataSinglton;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkActivity extends BaseActivityNew {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private View sideLine;

    /**
     * The empty list is replaced in onCreate by the singleton's list, and the adapter keeps that
     * same list object rather than a copy.
     */
    private List<HomeWorksEntity> listOfHomeWorks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        // The starting intent must carry a UserServicesBean under USER_SERVICES_BEAN, and the list
        // view and side line are looked up only after this layout is in place.
        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences,
                (UserServicesBean) getIntent().getExtras().getSerializable("USER_SERVICES_BEAN"));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        listOfHomeWorks = DataSinglton.getInstance().getListOfHomeWorks();
        if (listOfHomeWorks.size() > 0) {
            TimeTableAdapter adapter = new TimeTableAdapter(this, listOfHomeWorks);
            listViewAbsences.setAdapter(adapter);
        } else {
            showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
        }
    }


    class TimeTableAdapter extends BaseAdapter {

        private List<HomeWorksEntity> mAbsencesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<HomeWorksEntity> mList) {
            this.mAbsencesList = mList;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // The side line becomes visible once the adapter reports at least one item, and
            // nothing in this file hides it again.
            if (mAbsencesList.size() > 0) {
                sideLine.setVisibility(View.VISIBLE);
            }
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAbsencesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            final HomeWorksEntity data = mAbsencesList.get(position);

            ViewHolder viewHolder;

            // A recycled row already holds its ViewHolder in its tag, so the three child views are
            // looked up only when a row is first inflated.
            if (convertView == null) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_home_work, null);
                viewHolder = new ViewHolder();

                viewHolder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                viewHolder.textViewHomeWork = (TextView) convertView.findViewById(R.id.textViewHomeWork);
                viewHolder.buttonViewAttachment = (Button) convertView.findViewById(R.id.buttonViewAttachment);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // A course or homework name equal to the literal text "null" is shown as an empty
            // string instead.
            viewHolder.textViewCourseName.setText(!data.getCourseName().equals("null") ? data.getCourseName() : "");
            viewHolder.textViewHomeWork.setText(!data.getHwContentName().equals("null") ? data.getHwContentName() : "");

            // The listener is set on every call, not only at inflation, because a recycled row
            // would otherwise open the attachment of the item it showed before; it captures this
            // position's entity.
            viewHolder.buttonViewAttachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address ends with this homework's content id as the contentId query
                    // value, and the system chooses which app opens it.
                    Uri uri = Uri.parse("https://students.campus.example/faces/DownloadContent?contentId="+data.getHwContentId());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });

            return convertView;

        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewHomeWork;
            Button buttonViewAttachment;
        }
    }

}
