/*
 * Computes a dose from the form in Carbo when its button is tapped. Age, scr and weight are read
 * and parsed in turn, and a blank field stops with a toast. Then heightCm (the value the prompt
 * calls the AUC), sex and scr unit must each be chosen. Sex and unit pick one of four estimates,
 * which is truncated into baseDose. maxDose = heightCm × (25 + baseDose) is then shown in
 * resultView.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.Toast;

class CarboDoseClickListener implements View.OnClickListener {
	  final Carbo carbo;
	  CarboDoseClickListener(Carbo carbo) {
	   this.carbo = carbo;
	  }

	  @Override
	  public void onClick(View arg0) {
		//年龄
		String strA = carbo.editText1.getText().toString();
		if(strA.equals("") || strA == null)
		{
			Toast.makeText(carbo, "请输入您的年龄", Toast.LENGTH_SHORT).show();
			return;
		} else {
			// Long.parseLong accepts only whole numbers, so an age such as 60.5 throws
			// NumberFormatException here. Parsed values are written to carbo even when a later
			// check returns early.
			carbo.ageYears = Long.parseLong(strA);
		}
		//scr值
		String strSC = carbo.editText2.getText().toString();
		double scr;
		if(strSC.equals("") || strSC == null)
		{
			Toast.makeText(carbo, "请输入您的scr", Toast.LENGTH_SHORT).show();
			return;
		} else {
			scr = Double.parseDouble(strSC);
			// The stored copy is truncated to a whole number; the formulas below use the
			// untruncated double, as they do for weight.
			carbo.creatinineLevel = (long) scr;
		}
		//体重
		String strK = carbo.editText3.getText().toString();
		double weight;
		if(strK.equals("") || strK == null)
		{
			Toast.makeText(carbo, "请输入您的体重", Toast.LENGTH_SHORT).show();
			return;
		} else {
			weight = Double.parseDouble(strK);
			carbo.weightKg = (long) weight;
		}
		
		if(carbo.heightCm == null || carbo.heightCm == 0)
		{
			Toast.makeText(carbo, "请选择您的AUC", Toast.LENGTH_SHORT).show();
			return;
		}
		//计算
		if( carbo.selectedSex == 1 ) //男性
		{
			if( carbo.selectedUnit == 1 )
			{
				carbo.baseDose = ( long )(( 140 - carbo.ageYears) * weight / (scr * 0.818 ));
			} else if( carbo.selectedUnit == 2 ){
				// For scrUnit 2 the divisor is 72 × scr; the result is truncated to long, and a
				// scr of 0 gives Infinity here, as with unit 1.
				carbo.baseDose = ( long )((140 - carbo.ageYears) * weight / ( 72 * scr ));
			} else {
				Toast.makeText(carbo, "请选择Scr的单位", Toast.LENGTH_SHORT).show();
				return;
			}
		} else if( carbo.selectedSex == 2 ) //女性
		{
			if( carbo.selectedUnit == 1 )
			{
				carbo.baseDose = ( long )(0.85 * (( 140 - carbo.ageYears) * weight / (scr * 0.818 )));
			} else if( carbo.selectedUnit == 2 ){
				carbo.baseDose = ( long )(0.85 * (( 140 - carbo.ageYears) * weight / ( 72 * scr )));
			} else {
				Toast.makeText(carbo, "请选择Scr的单位", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			Toast.makeText(carbo, "请选择您的性别", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Example: sex 1, unit 2, age 60, weight 70 and scr 1.0 give (80 × 70) / 72 = 77.7,
		// truncated to 77. With heightCm 5 the result is 5 × (25 + 77) = 510 mg.
		carbo.maxDose = carbo.heightCm * ( 25 + carbo.baseDose );
		carbo.resultView.setText("您的卡铂剂量是:" + String.valueOf(carbo.maxDose) + "mg" );
		
		  
	  }
}
