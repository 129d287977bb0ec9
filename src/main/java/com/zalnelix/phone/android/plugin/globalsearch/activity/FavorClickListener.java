/*
 * Toggles a detail screen's favourite state from the clicked view's tag. A tag equal to the
 * cancel-favour string deletes the record by its "id"; a null tag or the add-favour string calls
 * favorManager.matches on the whole detail data. On success the tag flips, setFavorState updates
 * the screen, and every outcome shows a toast.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class FavorClickListener
  implements View.OnClickListener
{
  FavorClickListener(DaifuDetail daifudetail)
  {
    detail = daifudetail;
  }

  public void onClick(View v)
  {
    Resources resources = detail.getResources();
    // A non-null tag that matches neither string falls through both branches, and the click does
    // nothing.
    if(v.getTag() != null && !resources.getString(R.string.add_favor).equals(v.getTag().toString()))
    {
      if(resources.getString(R.string.cancel_favor).equals(v.getTag().toString()))
      {
        if(detail.favorManager.deleteById(((String)detail.detailData.get("id")).toString()))
        {
          v.setTag(resources.getString(R.string.add_favor));
          detail.setFavorState(v.getTag().toString());
          Toast.makeText(detail, R.string.del_favor_sucess, Toast.LENGTH_SHORT).show();
        } else
        {
          Toast.makeText(detail, R.string.del_favor_fail, Toast.LENGTH_SHORT).show();
        }
      }
    } else
    if(detail.favorManager.matches(detail.detailData))
    {
      v.setTag(resources.getString(R.string.cancel_favor));
      detail.setFavorState(v.getTag().toString());
      Toast.makeText(detail, R.string.add_favor_sucess, Toast.LENGTH_SHORT).show();
    } else
    {
      Toast.makeText(detail, R.string.add_favor_fail, Toast.LENGTH_SHORT).show();
    }
  }

  final DaifuDetail detail;
}
