/*
 * Fetches and lists the custody items recorded for the logged-in user: description, entry date,
 * notes and whether each was received. onCreate reads the services bean, builds the shared
 * absences layout, shows a loading dialog and requests the items. The request carries the app
 * language, the session's primary language and the user id. AbsenceHndlerListener closes the
 * dialog and either binds an AbsenceAdapter over the items or shows a no-data message. The adapter
 * makes the side line visible once it has rows.
 */
package com.ats.android.ack.student.app.activity.personal.custody;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.personal.custody.CustodyEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class CustodyActivity extends BaseActivityNew {

    private FrameLayout frameLayout;
    /**
     * This screen reuses R.layout.absences, so the list view and the adapter keep the absence
     * naming.
     */
    private ListView listViewAbsences;
    private AbsenceAdapter adapter;
    private UserServicesBean userServicesBean;
    private View sideLine;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        // getExtras() must be non-null, so the launching intent has to carry extras.
        Bundle getData = getIntent().getExtras();
        userServicesBean = (UserServicesBean) getData.getSerializable("USER_SERVICES_BEAN");

        frameLayout = showFramelayoutFromUserServise(this, R.layout.absences, userServicesBean);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        sideLine = findViewById(R.id.sideLine);

        showLoadingDialog();
        // Both the app language code and the session's primary language are sent. The reply is
        // handled by AbsenceHndlerListener.
        ApiHandlerNew.getInstance(this).getStudentCustodians("" + userPref.retrieveAppLang()
                , userPref.retrieveLoginData().getSessionInfoBean().getPrimaryLang(), userPref.retrieveLoginData().getLoginBean().getUserId(), new AbsenceHndlerListener());

    }

    /**
     * Adapts the custody items from the request and holds the list reference it is given.
     */
    class AbsenceAdapter extends BaseAdapter {

        private List<CustodyEntity> mAbsencesList;
        private Context mContext;

        public AbsenceAdapter(Context context, List<CustodyEntity> items) {
            this.mAbsencesList = items;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            // Showing the side line here means it appears as soon as a non-empty list is bound.
            if(mAbsencesList.size() > 0)
                sideLine.setVisibility(View.VISIBLE);
            return mAbsencesList.size();
        }

        @Override
        public Object getItem(int i) {
            return mAbsencesList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final CustodyEntity custodyEntity = mAbsencesList.get(i);
            ViewHolder holder = null;
            // Inflate and build a holder only when no recycled row is offered; otherwise reuse the
            // holder from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_custody, null);
                holder = new ViewHolder();
                holder.textViewCustodyDescription = (TextView) view.findViewById(R.id.textViewCustodyDescription);
                holder.textViewSemester = (TextView) view.findViewById(R.id.textViewSemester);
                holder.textViewNotes = (TextView) view.findViewById(R.id.textViewNotes);
                holder.textViewReceivedFromStudent = (TextView) view.findViewById(R.id.textViewReceivedFromStudent);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Writing "null".equals(...) puts the constant first. A field holding the literal text
            // "null" is shown as empty.
            holder.textViewCustodyDescription.setText(!"null".equals(custodyEntity.getCustodianDesc()) ? custodyEntity.getCustodianDesc() : "");
            // The entry date is shown in the text view named for the semester.
            holder.textViewSemester.setText(!"null".equals(custodyEntity.getEntryDate()) ? custodyEntity.getEntryDate() : "");
            holder.textViewNotes.setText(!"null".equals(custodyEntity.getNote()) ? custodyEntity.getNote() : "");
            // Only an is-completed value of exactly "1" shows yes. Any other value, including
            // null, shows no.
            holder.textViewReceivedFromStudent.setText("1".equals(custodyEntity.getIs_completed()) ? getResources().getString(R.string.yes)
                    : getResources().getString(R.string.no));

            return view;
        }

        class ViewHolder {
            TextView textViewCustodyDescription;
            TextView textViewSemester;
            TextView textViewNotes;
            TextView textViewReceivedFromStudent;
        }
    }

    private class AbsenceHndlerListener implements ApiHandlerListener<List<CustodyEntity>> {

        @Override
        public void onSuccess(List<CustodyEntity> result) {
            dismissLoadingDialog();
            // The adapter is created only for a non-empty reply; an empty one shows the no-data
            // message.
            if (result.size() > 0) {
                adapter = new AbsenceAdapter(CustodyActivity.this, result);
                listViewAbsences.setAdapter(adapter);
            } else {
                showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
            }
        }

        @Override
        public void onFail(Exception ex) {
            dismissLoadingDialog();
            // On failure the exception's message is shown in the current app language after the
            // dialog closes.
            showMessage(ex.getMessage(), userPref.retrieveAppLang());
        }
    }
}
