/*
 * Downloads one evidence article from the activity's detailUrl on a worker thread and shows its
 * st_19_contents text with a leading indent. On success the loading container is hidden. A null
 * result shows contentRoot instead.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.tumor.utils.TumorDataClient;

import java.util.HashMap;

class LoadEvidenceContentTask extends AsyncTask<String, Object, HashMap<String, String>> {
   final MedicalEvidence_Second activity;

   LoadEvidenceContentTask(MedicalEvidence_Second activity) {
      this.activity = activity;
   }

   protected HashMap<String, String> loadEvidenceContent(String... params) {
      return TumorDataClient.getEvidenceContents(activity.detailUrl);
   }

   protected void showEvidenceContent(HashMap<String, String> result) {
      if (result != null) {
         HashMap<String, String> row = new HashMap<String, String>();

         String contents = result.get("st_19_contents");
         if (contents == null) { contents = ""; }
         // Each literal backslash-n pair from the server becomes a real line break followed by
         // eight spaces, so later paragraphs get the same indent as the first.
         contents = contents.replace("\\n", "\n        ");

         // Empty contents, including a missing key, get the default indent.
         char ch = contents.isEmpty() ? ' ' : contents.charAt(0);
         // Text that already starts with an ideographic space is shown as is. Text starting with a
         // no-break space gets four spaces in front. Anything else, such as "Abc", becomes eight
         // spaces followed by "Abc".
         if ('\u3000' == ch) {
            activity.contentView.setText(contents);
         } else if ('\u00a0' == ch) {
            activity.contentView.setText("    " + contents);
         } else {
            activity.contentView.setText("        " + contents);
         }

         activity.container.setVisibility(View.GONE);
      } else {
         activity.contentRoot.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }

   @Override
   protected HashMap<String, String> doInBackground(String... params) {
      return this.loadEvidenceContent(params);
   }

   @Override
   protected void onPostExecute(HashMap<String, String> result) {
      this.showEvidenceContent(result);
   }
}
