/*
 * Shows one semester's transcript as summary fields above a per-course list. onCreate reads the
 * semester entity and services bean from the intent, titles the header with the semester
 * description, fills the summary views and attaches an AbsenceAdapter over the entity's course
 * details. Values held as the literal text "null" are shown as empty text, and flag fields equal
 * to "1" are shown as yes, with anything else shown as no. The sideLine view is shared by both
 * classes: the adapter's getCount makes it visible when courses exist, and onDestroy hides it.
 */
package com.ats.android.ack.student.app.activity.academic.transcript;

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
import com.ats.android.ack.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.ack.student.app.entity.academic.transcrips.TransDetailBean;

import java.util.List;

public class TrnscriptDetailsActivity extends BaseActivityNew {

	// Variables
	private ListView listViewAbsences;
	/**
	 * Made visible only by the adapter's getCount when the course list is non-empty.
	 */
	private View sideLine;
	private AbsenceAdapter adapter;
	private UserSession userPref;
	private AllTranscriptEntity allTranscriptEntity;
	private FrameLayout frameLayout;
	private UserServicesBean userServicesBean;

	/**
	 * These summary views are filled once in onCreate and are not refreshed afterwards.
	 */
	private TextView textViewStatus, textViewٍSpecialStudy, textViewSemesterGpa,
			textViewCumulativeGpa, academicPenalty, deanList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		Bundle extras = getIntent().getExtras();
		// Both extras are put by TranscriptMainActivity under these same keys.
		userServicesBean = (UserServicesBean) extras
				.getSerializable("USER_SERVICES_BEAN");
		allTranscriptEntity = (AllTranscriptEntity) extras
				.getSerializable("ALL_TRANSCRIPT_ENTITY");

		// Head
		frameLayout = showFramelayout(this, R.layout.transcript_layout,
				allTranscriptEntity.getSemesterDesc());
		// Body

		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		sideLine = findViewById(R.id.sideLine);
		textViewStatus = (TextView) findViewById(R.id.textViewStatus);
		textViewٍSpecialStudy = (TextView) findViewById(R.id.textViewٍSpecialStudy);
		textViewSemesterGpa = (TextView) findViewById(R.id.textViewSemesterGpa);
		textViewCumulativeGpa = (TextView) findViewById(R.id.textViewCumulativeGpa);
		academicPenalty = (TextView) findViewById(R.id.academic_penalty);
		deanList = (TextView) findViewById(R.id.dean_list);

		// The literal text "null" is replaced with an empty string; any other value, including "",
		// is shown unchanged.
		textViewStatus
				.setText(!allTranscriptEntity.getStatusDesc().equals("null") ? allTranscriptEntity
						.getStatusDesc() : "");
		// Only the exact text "1" counts as yes. Values such as "0" or "" show no.
		if (allTranscriptEntity.getSpecialStudy().equals("1")) {
			textViewٍSpecialStudy
					.setText(getResources().getString(R.string.yes));
		} else {
			textViewٍSpecialStudy.setText(getResources()
					.getString(R.string.no));
		}
		// Probation and honor-list values are written without the "null" check used for the other
		// fields.
		academicPenalty.setText(allTranscriptEntity.getProbationDesc());
		deanList.setText(allTranscriptEntity.getHonorListStatus());
		textViewSemesterGpa
				.setText(!allTranscriptEntity.getSemesterGpa().equals("null") ? allTranscriptEntity
						.getSemesterGpa() : "");
		textViewCumulativeGpa
				.setText(!allTranscriptEntity.getCumGpa().equals("null") ? allTranscriptEntity
						.getCumGpa() : "");

		// The entity's detail list is handed over directly, and the adapter reads it on every
		// getCount and getView call.
		adapter = new AbsenceAdapter(this,
				allTranscriptEntity.getListOfTransDetailsBean());
		listViewAbsences.setAdapter(adapter);

	}

	@Override
	protected void onDestroy() {
		// The side line is hidden before the base class tears the activity down.
		sideLine.setVisibility(View.GONE);
		super.onDestroy();
	}

	/**
	 * Builds one row per course from TransDetailBean using the cell_transcript_details layout.
	 */
	class AbsenceAdapter extends BaseAdapter {
		private Context mContext;
		private List<TransDetailBean> mAbsencesList;

		public AbsenceAdapter(Context context,
				List<TransDetailBean> absencesList) {
			this.mAbsencesList = absencesList;
			this.mContext = context;
		}

		@Override
		public int getCount() {

			// ListView calls getCount when the adapter is attached and during layout, so this is
			// where the side line becomes visible. Nothing here hides it, so an empty list leaves
			// the visibility set by the layout.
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
			TransDetailBean entity = mAbsencesList.get(position);
			ViewHolder holder = null;
			// Rows are inflated only when no recycled view is given. The seven cell views are
			// cached in the ViewHolder tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_transcript_details, null);

				holder = new ViewHolder();
				holder.textViewCourseName = (TextView) convertView
						.findViewById(R.id.textViewCourseName);
				holder.textViewCourseCode = (TextView) convertView
						.findViewById(R.id.textViewCourseCode);

				holder.textViewStatus = (TextView) convertView
						.findViewById(R.id.textViewStatus);
				holder.textViewConfirmedHours = (TextView) convertView
						.findViewById(R.id.textViewConfirmedHours);
				holder.textViewLetterGrade = (TextView) convertView
						.findViewById(R.id.textViewLetterGrade);
				holder.textViewIsPassed = (TextView) convertView
						.findViewById(R.id.textViewIsPassed);
				holder.textViewRepeated = (TextView) convertView
						.findViewById(R.id.textViewRepeated);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Every field is set on each call, blank or not, so a recycled row never shows the
			// previous course's values.
			holder.textViewCourseName
					.setText(!entity.getCoursName().equals("null") ? entity
							.getCoursName() : "");
			holder.textViewCourseCode
					.setText(!entity.getCourseCode().equals("null") ? entity
							.getCourseCode() : "");
			holder.textViewStatus
					.setText(!entity.getCourseStatus().equals("null") ? entity
							.getCourseStatus() : "");
			holder.textViewConfirmedHours
					.setText(!entity.getCreditHours().equals("null") ? entity
							.getCreditHours() : "");
			holder.textViewLetterGrade
					.setText(!entity.getLetterGrade().equals("null") ? entity
							.getLetterGrade() : "");

			// An isPassed value of "1" shows yes, and any other value shows no.
			if (entity.getIsPassed().equals("1")) {
				holder.textViewIsPassed.setText(getResources().getString(
						R.string.yes));
			} else {
				holder.textViewIsPassed.setText(getResources().getString(
						R.string.no));
			}

			// An "again" value of "1" marks the course as repeated; any other value shows no.
			if (entity.getAgain().equals("1")) {
				holder.textViewRepeated.setText(getResources().getString(
						R.string.yes));
			} else {
				holder.textViewRepeated.setText(getResources().getString(
						R.string.no));
			}

			return convertView;

		}

		/**
		 * Caches the row's seven text views so getView looks each one up only once per inflated
		 * row.
		 */
		class ViewHolder {
			TextView textViewCourseName;
			TextView textViewCourseCode;
			TextView textViewStatus;
			TextView textViewConfirmedHours;
			TextView textViewLetterGrade;
			TextView textViewIsPassed;
			TextView textViewRepeated;
		}
	}
}
