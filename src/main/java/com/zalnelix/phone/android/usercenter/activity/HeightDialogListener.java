/*
 * Confirms the height dialog of an Add_Profile by copying LowestPrice, last set by the seek bar,
 * into the height label with a centimetre suffix and into nu_shengao.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class HeightDialogListener
  implements DialogInterface.OnClickListener
{
  final Add_Profile profile;

  HeightDialogListener(Add_Profile profile)
  {
    this.profile = profile;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.profile.shengao_TextView.setText(new StringBuilder().append(this.profile.LowestPrice).append("厘米").toString());
    this.profile.nu_shengao = this.profile.LowestPrice;
  }
}
