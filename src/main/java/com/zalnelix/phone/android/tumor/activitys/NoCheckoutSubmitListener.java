/*
 * Validates the no-checkout evaluation form in a fixed order (height and weight, age, waist, sex)
 * and stops at the first problem with a toast. When every check passes, it derives a BMI flag and
 * a flag for any other risk factor. It sets riskScore to 1 only when both are true, then opens
 * ResultActivity with the score and body values and finishes this screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NoCheckoutSubmitListener implements OnClickListener{
	final EvaluateNoCheckoutActivity activity;
	NoCheckoutSubmitListener(EvaluateNoCheckoutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 判断是否输入了完整的身高和体重
		if (activity.weightInput.getText().length() > 0
				&& activity.heightInput.getText().length() > 0) {
			// 读取用户输入的身高和体重数值
			Double height;
			Double weight;
			try {
				// A non-numeric entry such as "abc" throws NumberFormatException and gets the same
				// toast as an out-of-range value.
				height = Double.parseDouble(activity.heightInput
						.getText().toString());
				weight = Double.parseDouble(activity.weightInput
						.getText().toString());
			} catch (NumberFormatException e) {
				activity.showToast("请输入正确的身高和体重");
				return;
			}
			// 身高须在73到300之间，体重须在25到283之间
			if (height < 73 || height > 300 || weight < 25 || weight > 283) {
				activity.showToast("请输入正确的身高和体重");
			} else {
				// 计算BMI
				activity.heightValue = height;
				// Together with heightValue just above, this is written before age, waist and sex
				// are checked, so both fields keep this attempt's values even if a later check
				// fails.
				activity.waistValue = weight;
				// Height is in centimetres here: 170 cm and 80 kg give 80 / (170*170/10000) = 80 /
				// 2.89 ≈ 27.7, which the int cast truncates to 27.
				int bmi = (int) (weight / (height * height / 10000));

				// 判断是否输入了年龄
				if (activity.ageInput.getText().length() > 0) {
					Double age;
					try {
						age = Double.parseDouble(activity.ageInput
								.getText().toString());
					} catch (NumberFormatException e) {
						activity.showToast("请输入正确的年龄");
						return;
					}
					if (age < 0 || age > 120) {
						activity.showToast("请输入正确的年龄");
					} else {
						// The parsed age is stored in weightValue, so the later weightValue >= 45
						// test is a test on age.
						activity.weightValue = age;
						// 判断是否输入了腰围
						if (activity.waistInput.getText().length() > 0) {
							Double waist;
							try {
								waist = Double
										.parseDouble(activity.waistInput
												.getText().toString());
							} catch (NumberFormatException e) {
								activity.showToast("请输入正确的腰围");
								return;
							}
							if (waist < 20 || waist > 350) {
								activity.showToast("请输入正确的腰围");
							} else {
								// The waist value is kept in ageValue, which the sex branches
								// below compare against 90 and 85.
								activity.ageValue = waist;

								boolean abdominalRisk = false;
								// 判断是否输入了性别
								if (activity.sexTrueButton.isChecked()
										|| activity.sexFalseButton.isChecked()) {
									if (activity.sexTrueButton.isChecked()) {
										if (activity.ageValue > 90) {
											abdominalRisk = true;
										} else {
											abdominalRisk = false;
										}
									} else if (activity.sexFalseButton
											.isChecked()) {
										if (activity.ageValue > 85) {
											abdominalRisk = true;
										} else {
											abdominalRisk = false;
										}
									}
								} else {
									// With no sex chosen a toast shows and the flow stops.
									activity.showToast("请选择性别");
									return;
								}

								// 判断BMI是否超标
								if (bmi > 25) {
									activity.isOptionSelected = true;
								} else {
									activity.isOptionSelected = false;
								}
								// 判断是否选择其它高危因素
								if (activity.glycoTrueButton.isChecked()
										|| activity.familyTrueButton
												.isChecked()
										|| activity.hypertensionTrueButton
												.isChecked()
										|| activity.dyslipidemiaTrueButton
												.isChecked()
										|| activity.cardiovascularTrueButton
												.isChecked()
										|| activity.glucocorticoidTrueButton
												.isChecked()
										|| activity.depressionTrueButton
												.isChecked()
										|| activity.sitLifeTrueButton
												.isChecked()
										|| activity.babyHugeTrueButton
												.isChecked()
										|| activity.pcosTrueButton
												.isChecked()
										|| activity.weightValue >= 45
										|| abdominalRisk) {
									activity.isOptionChecked = true;
								} else {
									activity.isOptionChecked = false;
								}
								// BMI超标且存在其它高危因素时结果为1
								if (activity.isOptionSelected) {
									if (activity.isOptionChecked) {
										activity.riskScore = 1;
									} else {
										activity.riskScore = 0;
									}
								} else {
									activity.riskScore = 0;
								}

								// 跳转到评估结果页
								Intent intent = new Intent(activity,
										com.zalnelix.phone.android.tumor.activitys.ResultActivity.class);
								intent.putExtra("checkout", true);
								intent.putExtra("score", activity.riskScore);
								// The weight extra carries waistValue, which holds the parsed
								// weight, next to the height in centimetres.
								intent.putExtra("weight", activity.waistValue);
								intent.putExtra("height", activity.heightValue);
								activity.startActivity(intent);
								activity.finish();
							}
						} else {
							activity.showToast("请输入腰围");
						}
					}

				} else {
					activity.showToast("请输入年龄");
				}
			}
		} else {
			activity.showToast("请输入身高和体重");
		}
	}
}
