/*
 * Fetches a drug's rating summary off the main thread and writes it into two text views of the
 * Cure_Medicine_info screen. doInBackground passes the first parameter, a query URL, to the
 * screen's dataUtil with the "drugs" type, and onPostExecute shows the map it returns.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.HashMap;

class DrugInfoLoadTask extends AsyncTask {

    final Cure_Medicine_info medicine;

    DrugInfoLoadTask(Cure_Medicine_info medicine) {
        super();
        this.medicine = medicine;
    }

    protected HashMap loadDrugs(String... params) {
        String queryUrl = params[0];
        return medicine.dataUtil.getTreatmentScore(queryUrl, "drugs");
    }

    protected void showScore(HashMap<String, String> drugs) {
        if (drugs != null && drugs.size() != 0) {
            medicine.titleText.setText(drugs.get("total_num"));
            // An avg_score of "false" is shown as 0 points; any other value gets the 分 suffix, so
            // "4.5" becomes "4.5分".
            if (drugs.get("avg_score").equals("false")) {
                medicine.subtitleText.setText("0分");
            } else {
                medicine.subtitleText.setText(drugs.get("avg_score") + "分");
            }
        } else {
            medicine.titleText.setText("暂无评价");
            medicine.subtitleText.setText("暂无得分");
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadDrugs((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showScore((HashMap<String, String>) result);
    }
}
