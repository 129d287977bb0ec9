/*
 * Finishes the RiskEvaluation activity passed to the constructor whenever the view it listens to
 * is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class RiskEvaluationCloseListener implements View.OnClickListener {

	
	final RiskEvaluation evaluation;
	
	RiskEvaluationCloseListener(RiskEvaluation evaluation){
		this.evaluation = evaluation;
	}
	
	/**
	 * Button关闭按钮的单击事件处理
	 * */
	@Override
	public void onClick(View v) {
		evaluation.finish();
	}
}
