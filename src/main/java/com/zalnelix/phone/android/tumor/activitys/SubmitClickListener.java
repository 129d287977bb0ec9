/*
 * Scores the evaluation form step by step. Sex must be chosen, and the two body inputs must parse
 * and fall in range. The history, protein, triglyceride and blood-pressure answers then each add
 * fixed points to activity.score. The first unanswered step shows a toast and stops; when all are
 * answered, ResultActivity opens with the score and the two body values and this screen finishes.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SubmitClickListener implements OnClickListener{

	final EvaluateActivity activity;
	
	SubmitClickListener(EvaluateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The score is reset on each click, so points from an attempt that stopped at a toast are
		// not carried into the next one.
		activity.score = 0;
		if (activity.sexManButton.isChecked() || activity.sexWomenButton.isChecked()) {
			// 判断是否输入了完整的身高和体重
			if (activity.statureInput.getText().length() > 0
					&& activity.weightInput.getText().length() > 0) {
				// 读取用户输入的身高和体重数值
				Double weight;
				Double height;
				try {
					// The value from statureInput is held in weight and the one from weightInput
					// in height; the range check and the BMI call use them in that order.
					weight = EvaluateActivity.parseDouble(
							activity.statureInput.getText().toString());
					height = EvaluateActivity.parseDouble(
							activity.weightInput.getText().toString());
				} catch (NumberFormatException e) {
					activity.showToast("请输入正确的身高和体重");
					return;
				}
				// 身高须在73到300之间，体重须在25到283之间
				if (weight < 73 || weight > 300 || height < 25
						|| height > 283) {
					activity.showToast("请输入正确的身高和体重");
				} else {
					// 计算BMI分值
					int scoreBmi = activity.computeBmiScore(weight, height);
					// addScore returns the new total, which is stored back; e.g. a BMI score s
					// plus a history and low protein gives s + 3 + 5.
					activity.score = activity.addScore(scoreBmi);
					// 把体高和体重数值保存为全局变量
					activity.heightMeters = height;
					activity.weightKg = weight;
					// 判断是否选择了患病史
					if (!activity.illTrueButton.isChecked()
							&& !activity.illFalseButton.isChecked()) {
						activity.showToast("请选择患病史");
					} else {
						// 有患病史分值为3分
						if (activity.illTrueButton.isChecked()) {
							activity.score = activity.addScore(3);
						}
						// 判断是否选择了脂蛋白
						if (!activity.proteinAboveButton.isChecked()
								&& !activity.proteinBelowButton.isChecked()) {
							activity.showToast("请选择脂蛋白");
						} else {
							// 脂蛋白偏低分值为5分
							if (activity.proteinBelowButton.isChecked()) {
								activity.score = activity.addScore(5);
							}
							// 判断是否选择了甘油三酯
							if (!activity.tgAboveButton.isChecked()
									&& !activity.tgBelowButton.isChecked()) {
								activity.showToast("请选择甘油三酯");
							} else {
								// 甘油三酯偏高分值为3分
								if (activity.tgAboveButton.isChecked()) {
									activity.score = activity.addScore(3);
								}
								// 判断是否选择了血压
								if (!activity.bpNoZeroButton.isChecked()
										&& !activity.bpZeroButton.isChecked()) {
									activity.showToast("请选择血压值");
								} else {
									// 血压值不为0分值为2分
									if (activity.bpNoZeroButton.isChecked()) {
										activity.score = activity.addScore(2);
									}
									// 跳转到评估结果页
									Intent intent = new Intent(activity,
											ResultActivity.class);
									intent.putExtra("score", activity.score);
									// The weight extra carries heightMeters and the height extra
									// carries weightKg, as assigned above.
									intent.putExtra("weight",
											activity.heightMeters);
									intent.putExtra("height", activity.weightKg);
									activity.startActivity(intent);
									activity.finish();
								}
							}
						}
					}
				}
			} else {
				activity.showToast("请输入正确的身高和体重");
			}
		} else {
			activity.showToast("请选择性别");
		}
	}
}
