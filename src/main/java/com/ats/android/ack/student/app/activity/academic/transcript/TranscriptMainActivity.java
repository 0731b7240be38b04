/*
 * Fetches the signed-in student's transcript semesters from the API and lists them, and opens a
 * details screen when a row is tapped. onCreate reads the services bean from the intent, builds
 * the header, shows a loading dialog and sends the request. AbsenceHndlerListener then dismisses
 * the dialog and either attaches an AbsenceAdapter or shows a message. A tapped entity and the
 * services bean are forwarded as extras to TrnscriptDetailsActivity.
 */
package com.ats.android.ack.student.app.activity.academic.transcript;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseActivityNew;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.aauj.login.UserServicesBean;
import com.ats.android.ack.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;
import com.ats.android.ack.student.app.util.network.ApiHandlerNew;

import java.util.List;

public class TranscriptMainActivity extends BaseActivityNew {

	// Variables
	private ListView listViewAbsences;
	/**
	 * Stays null until a non-empty result arrives in onSuccess.
	 */
	private AbsenceAdapter adapter;
	private UserSession userPref;
	private FrameLayout frameLayout;
	private UserServicesBean userServicesBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		// The launching intent must carry this bean under "USER_SERVICES_BEAN". It is passed on
		// unchanged to the details screen.
		userServicesBean = (UserServicesBean) getIntent().getExtras()
				.getSerializable("USER_SERVICES_BEAN");
		// Head
		frameLayout = showFramelayoutFromUserServise(this, R.layout.absences,
				userServicesBean);
		// Body
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		// Both listener callbacks dismiss this dialog, so it closes on success and on failure.
		showLoadingDialog();
		// Concatenating with "" turns the numeric app language into a string, e.g. 1 becomes "1".
		// The primary language and student id come from the stored login session.
		ApiHandlerNew.getInstance(this).getStudentTranscript(
				"" + userPref.retrieveAppLang(),
				userPref.retrieveLoginData().getSessionInfoBean()
						.getPrimaryLang(),
				userPref.retrieveLoginData().getStudentSessionBean()
						.getStudentId(), new AbsenceHndlerListener());

		// The listener is registered before any data exists. Rows only become clickable once
		// onSuccess attaches an adapter.
		listViewAbsences
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long id) {
						// getItemAtPosition delegates to the adapter's getItem, so the cast holds
						// because the adapter only holds AllTranscriptEntity items.
						AllTranscriptEntity allTranscriptEntity = (AllTranscriptEntity) listViewAbsences
								.getItemAtPosition(position);

						Intent intent = new Intent(getApplicationContext(),
								TrnscriptDetailsActivity.class);
						// These keys must match the ones TrnscriptDetailsActivity reads in its
						// onCreate.
						intent.putExtra("ALL_TRANSCRIPT_ENTITY",
								allTranscriptEntity);
						intent.putExtra("USER_SERVICES_BEAN", userServicesBean);
						startActivity(intent);
						overridePendingTransition(R.anim.fade_in,
								R.anim.fade_out);
					}
				});

	}

	/**
	 * Lists one row per semester, reusing the cell_plan_categories layout with a label and an
	 * arrow.
	 */
	class AbsenceAdapter extends BaseAdapter {
		private Context mContext;
		private List<AllTranscriptEntity> mAbsencesList;

		public AbsenceAdapter(Context context,
				List<AllTranscriptEntity> absencesList) {
			this.mAbsencesList = absencesList;
			this.mContext = context;
		}

		@Override
		public int getCount() {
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
			AllTranscriptEntity entity = mAbsencesList.get(position);
			ViewHolder holder = null;
			// The row is inflated only when no recycled view is offered. Its views are cached in a
			// ViewHolder stored as the tag, so reuse skips findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_plan_categories, null);

				holder = new ViewHolder();
				holder.textViewCategoryDesc = (TextView) convertView
						.findViewById(R.id.textViewCategoryDesc);
				holder.ivArrow = (ImageView) convertView
						.findViewById(R.id.ivArrow);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The label joins the two fields with a space, e.g. desc "X" and semester "Y" give "X
			// Y".
			holder.textViewCategoryDesc.setText(entity.getSemesterDesc() + " "
					+ entity.getSemester());
			// App language 1 turns the arrow 180 degrees, and any other value leaves it unrotated.
			// Both branches set the rotation so a recycled row never keeps the previous one.
			if (userPref.retrieveAppLang() == 1) {
				holder.ivArrow.setRotation(180);
			} else {
				holder.ivArrow.setRotation(0);
			}

			return convertView;
		}

		class ViewHolder {
			TextView textViewCategoryDesc;
			ImageView ivArrow;
		}
	}

	private class AbsenceHndlerListener implements
			ApiHandlerListener<List<AllTranscriptEntity>> {
		@Override
		public void onSuccess(List<AllTranscriptEntity> listOfAbsencesBean) {
			dismissLoadingDialog();

			// An empty list shows the no-data message and leaves the ListView without an adapter.
			if (listOfAbsencesBean.size() > 0) {
				adapter = new AbsenceAdapter(TranscriptMainActivity.this,
						listOfAbsencesBean);
				listViewAbsences.setAdapter(adapter);
			} else {
				showMessage(
						getResources()
								.getString(R.string.msg_there_is_no_data),
						userPref.retrieveAppLang());
			}

		}

		@Override
		public void onFail(Exception e) {
			dismissLoadingDialog();
			// The exception's message is shown as-is, in the current app language.
			showMessage(e.getMessage(), userPref.retrieveAppLang());
		}
	}
}
