/*
 * Handles a pick in the relationship dialog of an Add_Profile, reached through the wrapped
 * RelationshipPickerListener. The chosen label is always shown. For any entry past the first, it
 * fills name, gender, blood type and birthday from the matching record in data and records the
 * gender and blood-type indexes in i and j. It then dismisses the dialog and stores the choice.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

import java.util.HashMap;

class UserListClickListener
  implements DialogInterface.OnClickListener
{
  final RelationshipPickerListener pickerListener;

  UserListClickListener(RelationshipPickerListener pickerListener)
  {
    this.pickerListener = pickerListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.pickerListener.profile.relationship_TextView.setText(this.pickerListener.profile.relationships[which]);
    // entry 0 is the user itself, the rest map onto data at which - 1
    if (which >= 1)
    {
      // For example, which 3 reads the record at data index 2.
      this.pickerListener.profile.name_TextView.setText((CharSequence)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("name"));
      // gender "0" means female
      if (((String)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("gender")).equals("0"))
      {
        this.pickerListener.profile.xingbie_TextView.setText("女");
        // i holds the gender as 1 for female and 0 for male.
        this.pickerListener.profile.i = 1;
      }
      else
      {
        this.pickerListener.profile.xingbie_TextView.setText("男");
        this.pickerListener.profile.i = 0;
      }
      // Blood type and birthday are copied only when present and non-empty; otherwise the labels
      // keep their earlier text.
      if ((((HashMap)this.pickerListener.profile.data.get(which - 1)).get("blood") != null) && (!((String)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("blood")).equals("")))
      {
        this.pickerListener.profile.xuexing_TextView.setText((CharSequence)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("blood"));
        int i = 0;
        // Scans xuexing_arr for the shown blood type; j keeps the last match and is left unchanged
        // when nothing matches.
        while (i < this.pickerListener.profile.xuexing_arr.length)
        {
          if (this.pickerListener.profile.xuexing_TextView.getText().toString().equals(this.pickerListener.profile.xuexing_arr[i]))
            this.pickerListener.profile.j = i;
          i++;
        }
      }
      if ((((HashMap)this.pickerListener.profile.data.get(which - 1)).get("birthday") != null) && (!((String)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("birthday")).equals("")))
        this.pickerListener.profile.date_TextView.setText((CharSequence)((HashMap)this.pickerListener.profile.data.get(which - 1)).get("birthday"));
    }
    dialog.dismiss();
    // Stored after dismissal, with 0 meaning the user's own entry.
    this.pickerListener.profile.selectedRelationship = which;
  }
}
