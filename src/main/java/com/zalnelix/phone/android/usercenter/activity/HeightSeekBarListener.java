/*
 * Tracks the Add_Profile height seek bar by storing the progress plus 30 in LowestPrice and
 * echoing it in a label; only progress changes are handled.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.SeekBar;

class HeightSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final Add_Profile profile;

  HeightSeekBarListener(Add_Profile profile)
  {
    this.profile = profile;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    // the seek bar starts at 30 cm
    this.profile.LowestPrice = (progress + 30);
    // For example, progress 140 stores 170, shown as "170 厘米"; HeightDialogListener later reads
    // that same LowestPrice.
    this.profile.lowest_current_price.setText(this.profile.LowestPrice + " 厘米");
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
