/*
 * Builds one result row per option of the VotingEntity passed in the intent, each row showing the
 * option's Arabic text, a progress bar and the percentage text. The rows are added to parentLayout
 * in the order of the option list.
 */
package com.ats.android.ack.student.app.activity.personal.voting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.ack.student.app.R;
import com.ats.android.ack.student.app.activity.BaseFragmentActivity;
import com.ats.android.ack.student.app.entity.login.EnableServiceEntity;
import com.ats.android.ack.student.app.entity.personal.voting.VotingEntity;
import com.ats.android.ack.student.app.entity.personal.voting.VotingOptionEntity;

public class VotingRessultActivity extends BaseFragmentActivity {

	private LinearLayout parentLayout;
	private FrameLayout frameLayout;
	private TextView secondProgressDispaly;
	private ProgressBar progressBar, secondCustomProgress;
	
	private EnableServiceEntity enableEntity; 
	private VotingEntity votingEntity;
	
 	@Override
	protected void onCreate(Bundle savedInstanceState) 
 	{
 		super.onCreate(savedInstanceState);
        
        // Inflate the content layout
		frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.vote_result_layout, null);
        frameLayout.addView(v);
        
        parentLayout = (LinearLayout)findViewById(R.id.parentLayout);
        
		Bundle bundle = getIntent().getExtras();		
		// Both keys are filled by VotingActivity before it starts this screen.
		this.enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
		this.votingEntity = (VotingEntity) bundle.getSerializable("VOTING_ENTITY");
		
		initViews(enableEntity);
		
		int counter = 0;
		// counter tracks the position of the current option, so each row uses the array slot that
		// matches it.
		for(VotingOptionEntity optionEntity : votingEntity.getListOfOptionsEntity())
		{ 
			TextView displayOption[] = new TextView[votingEntity.getListOfOptionsEntity().size()];
			ProgressBar showProgressBar[] = new ProgressBar[votingEntity.getListOfOptionsEntity().size()];
			TextView showPercentage[] = new TextView[votingEntity.getListOfOptionsEntity().size()];
						
			View subLayout[] = new View[votingEntity.getListOfOptionsEntity().size()];
			// Each option gets a fresh sub_layout row that is not attached to a parent until it is
			// added below.
			subLayout[counter] = inflater.inflate(R.layout.sub_layout, null);
			
			displayOption[counter] = (TextView) subLayout[counter].findViewById(R.id.textViewOptionDesc);
			showProgressBar[counter] = (ProgressBar) subLayout[counter].findViewById(R.id.secondCustomProgress);
			showPercentage[counter] = (TextView) subLayout[counter].findViewById(R.id.secondProgressDisplay);
			
			// The percentage must be a numeric string, because Double.parseDouble throws
			// otherwise; the cast truncates toward zero, so "66.7" sets the bar to 66.
			showProgressBar[counter].setProgress((int) Double.parseDouble(optionEntity.getPercentage()));
			// The raw string is shown with a percent sign, so "66.7" reads as "66.7%" next to a
			// bar at 66.
			showPercentage[counter].setText(optionEntity.getPercentage() + "%");
			 
			displayOption[counter].setText(optionEntity.getOptionAr());
			 
			// add view subLayout[counter] into parent layout
			parentLayout.addView(subLayout[counter]);
			counter++;
		}
	}

}
