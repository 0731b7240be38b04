/*
 * Shows the active vote to the signed-in student, takes one choice and submits it, then opens the
 * results screen. onCreate puts vote_layout into the base container and requests active votings
 * for the app language, actor type and student gender. VotingHandlerListener keeps the first
 * voting, fills the question texts, builds one radio button per option and calls voteBefore, whose
 * reply enables or greys out the vote button. The vote button submits the checked option through
 * saveVoting; on a "true" reply the active voting is fetched again and VotingResultHandlerListener
 * sends it to VotingRessultActivity. votingEntity and listOfOptions are written by these callbacks
 * and read by the click handlers.
 */
package com.ats.android.ack.student.app.activity.personal.voting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.common.session.UserSession;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.ack.student.app.entity.personal.voting.VotingOptionEntity;
import com.ats.android.ack.student.app.util.network.ApiHandler;
import com.ats.android.ack.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class VotingActivity extends BaseFragmentActivity {
	
	private TextView textViewQuestionTitle, textViewQuestionBody;
	private ProgressBar progressBar1;
	private FrameLayout frameLayout;
	private RadioGroup rg;
	private RadioButton[] rb ;
	private LinearLayout dynamicLinearLayout ;
	private Button buttonVote, buttonResult;
	private UserSession userPref;
	
	private EnableServiceEntity enableEntity; 
	/**
	 * First voting from the latest non-empty fetch; both fetch listeners overwrite it and both
	 * result paths forward it.
	 */
	private VotingEntity votingEntity;
	/**
	 * Replaced by the loaded voting's option list; radio button ids index into it.
	 */
	private List<VotingOptionEntity> listOfOptions = new ArrayList<VotingOptionEntity>();
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(VotingActivity.this);
		
		// Inflate the content layout
		frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated without a parent and then attached by hand to the container from the base
		// layout.
		View v = inflater.inflate(R.layout.vote_layout, null);
		frameLayout.addView(v);
		
		textViewQuestionTitle = (TextView) findViewById(R.id.textViewQuestionTitle);
		textViewQuestionBody = (TextView) findViewById(R.id.textViewQuestionBody);
		dynamicLinearLayout = (LinearLayout) findViewById(R.id.dynamicLinearLayout);
		buttonVote = (Button)findViewById(R.id.buttonVote);
		buttonResult = (Button)findViewById(R.id.buttonResult);
		
		// The extras must carry this key; the same spelling is used when forwarding it to the
		// results screen.
		this.enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		
		initViews(enableEntity);
		
		// This spinner is hidden by VoteBeforeHandlerListener, by an empty reply or by a failure callback.
		progressBar1.setVisibility(View.VISIBLE);
		// Language and actor type become strings by concatenation with an empty string; the reply
		// goes to VotingHandlerListener.
		ApiHandler.getInstance(VotingActivity.this).getActiveVoting(userPref.retrieveAppLang()+"", userPref.retrieveAliveUserDataActorType()+"",userPref.retrieveStudentDetails().getGender() ,new VotingHandlerListener());
		
		buttonResult.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				// Opens results with whatever votingEntity was last stored, without fetching
				// again.
				Intent votingResultIntent = new Intent(VotingActivity.this, VotingRessultActivity.class);
				votingResultIntent.putExtra("ENABLE_ENITIY", enableEntity);
				votingResultIntent.putExtra("VOTING_ENTITY", votingEntity);
				startActivity(votingResultIntent);
			}
		});
		
		buttonVote.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) 
			{
				// RadioGroup reports -1 when nothing is checked.
				if (rg.getCheckedRadioButtonId() != -1)
				{
					progressBar1.setVisibility(View.VISIBLE);					
					// Ids were set to index plus one, so a checked id of 3 selects
					// listOfOptions.get(2).
					VotingOptionEntity selectedOption = listOfOptions.get(rg.getCheckedRadioButtonId()-1);
					// The option id is sent as a string, together with the vote id and the user
					// id.
					ApiHandler.getInstance(VotingActivity.this).saveVoting(votingEntity.getVoteId(), selectedOption.getOptionId()+"", userPref.retrieveUserId(), new SaveVotingHandlerListener());
				
				}
				else
				{
					showMessage(getResources().getString(R.string.msg_please_select_choice), userPref.retrieveAppLang());
				}
			}
		});
	}
	
	private void addRadioButtons()
	{
		  // Each call makes a new RadioGroup and appends it below whatever dynamicLinearLayout
		  // already holds.
		  rb = new RadioButton[listOfOptions.size()]; // create the RadioButton array with the length of the number of options
		  rg = new RadioGroup(this); // create the RadioGroup
		  rg.setOrientation(RadioGroup.VERTICAL);
		  
		  // Ids start at 1, so no button ever gets the -1 that means no selection.
		  for (int j=0; j < listOfOptions.size(); j++) // the loop for generating the radio buttons
		  {
			  VotingOptionEntity waySelectedEntity = listOfOptions.get(j);
			  rb[j] = new RadioButton(this);
			  // the id maps back to the option index when voting
			  rb[j].setId(j + 1);
			  rg.addView(rb[j]); // the RadioButtons are added to the radioGroup instead of the layout
			  
			  // Only the Arabic option text is shown.
			  rb[j].setText(waySelectedEntity.getOptionAr());
			  rb[j].setTextColor(getResources().getColor(R.color.green_field));
			  
		  }
		  
		  dynamicLinearLayout.addView(rg);
	}
	
	private class VoteBeforeHandlerListener implements ApiHandlerListener<String>
	{

		public void onSuccess(String result) 
		{
			progressBar1.setVisibility(View.GONE);

			// Only an exact "false" after trimming enables voting; this check is case-sensitive,
			// unlike the one in SaveVotingHandlerListener.
			if(result.trim().equals("false")) 
			{
				buttonVote.setBackgroundColor(getResources().getColor(R.color.green_field));
				buttonVote.setEnabled(true);
			}
			else
			{
				// Any other reply, including an empty one, greys out and disables the vote button.
				buttonVote.setBackgroundColor(getResources().getColor(R.color.gray_color));
				buttonVote.setEnabled(false);
			}
		}

		public void onFail(Exception reason) 
		{
			progressBar1.setVisibility(View.GONE);
			showMessage(reason.getMessage(), userPref.retrieveAppLang());
		}
	}
	
	private class VotingHandlerListener implements ApiHandlerListener<List<VotingEntity>>
	{
		
		public void onSuccess(List<VotingEntity> result) 
		{
			// An empty list hides the spinner and shows the no-data message; no buttons are built.
			if (result.size() > 0) 
			{
				// Only the first voting is used; any further entries are ignored.
				votingEntity = result.get(0);
				
				// The spinner stays visible until this reply arrives, while the texts and options
				// are filled in meanwhile.
				ApiHandler.getInstance(VotingActivity.this).voteBefore(votingEntity.getVoteId(), userPref.retrieveUserId(), new VoteBeforeHandlerListener());
				
				textViewQuestionTitle.setText(votingEntity.getSubjectVotingAr());
				textViewQuestionBody.setText(votingEntity.getQuestionVotingAr());

				// Must be set before addRadioButtons, which sizes and labels the buttons from this
				// list.
				listOfOptions = votingEntity.getListOfOptionsEntity();
				
				addRadioButtons();
			}
			else 
			{
				progressBar1.setVisibility(View.GONE);
				showMessage(getResources().getString(R.string.msg_there_is_no_data), userPref.retrieveAppLang());
			}
		}

		public void onFail(Exception reason) 
		{
			progressBar1.setVisibility(View.GONE);
			showMessage(reason.getMessage(), userPref.retrieveAppLang());
		}
	}
	
	private class VotingResultHandlerListener implements ApiHandlerListener<List<VotingEntity>>
	{

		public void onSuccess(List<VotingEntity> result) 
		{
			// If the new list is empty, the previously stored voting is still passed on.
			if (result.size() > 0) 
			{
				votingEntity = result.get(0);
			}
			Intent votingResultIntent = new Intent(VotingActivity.this, VotingRessultActivity.class);
			votingResultIntent.putExtra("ENABLE_ENITIY", enableEntity);
			votingResultIntent.putExtra("VOTING_ENTITY", votingEntity);
			startActivity(votingResultIntent);
		}

		public void onFail(Exception reason) 
		{
			// The spinner is not touched here; it was already hidden when the save reply came in.
			showMessage(reason.getMessage(), userPref.retrieveAppLang());
		}
	}
	
	private class SaveVotingHandlerListener implements ApiHandlerListener<String>
	{

		public void onSuccess(String result) 
		{
			progressBar1.setVisibility(View.GONE);
			
			// "true" in any case counts as success and opens the results, asked again so that
			// they count this vote.
			if(result.trim().equalsIgnoreCase("true"))
			{
				showMessage(getResources().getString(R.string.msg_voting_success), userPref.retrieveAppLang());
				
				ApiHandler.getInstance(VotingActivity.this).getActiveVoting(userPref.retrieveAppLang()+"", userPref.retrieveAliveUserDataActorType()+"",userPref.retrieveStudentDetails().getGender() ,new VotingResultHandlerListener());
			}
			else if(result.trim().equalsIgnoreCase(""))
			{
				showMessage(getResources().getString(R.string.msg_already_voted), userPref.retrieveAppLang());
			}
			else
			{
				// Any other reply text is shown to the user as it is.
				showMessage(result, userPref.retrieveAppLang());
			}
		}

		public void onFail(Exception reason) 
		{
			progressBar1.setVisibility(View.GONE);
			showMessage(reason.getMessage(), userPref.retrieveAppLang());
		}
		
	}

}
