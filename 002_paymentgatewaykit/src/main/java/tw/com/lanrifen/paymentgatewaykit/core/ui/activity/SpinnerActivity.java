/*
 * Shows a single dialog-mode CustomSpinner as the whole screen and opens its menu on the first
 * window focus. onCreate builds the labels behind a blank first row. The item listener maps a
 * chosen row back to its entry and finishes with RESULT_OK. SpinnerEventsHandler lets
 * CustomSpinner finish the activity when the menu closes with nothing chosen.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.core.ui.CustomSpinner;

/**
 * 選單畫面：以 "SpinnerActivity.Extra_Resource"（Map.Entry 清單，key 為代碼、value 為顯示文字）開啟選單，
 * 選定的項目以 RESULT_OK 與 "SpinnerActivity.Result_Data" 回傳；未選擇即關閉時不回傳結果。
 */
public class SpinnerActivity extends AppCompatActivity {

    public static int state;

    public CustomSpinner spinner;

    /**
     * Not saved in instance state, so a recreated activity, for example after rotation, opens the
     * menu again.
     */
    private boolean menuOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final List<Map.Entry<String, String>> entries = new ArrayList<>();
        Object resource = getIntent().getSerializableExtra("SpinnerActivity.Extra_Resource");
        // A missing or non-List extra leaves the list empty, so only the blank row is shown. An
        // item that is not a Map.Entry throws ClassCastException here.
        if (resource instanceof List) {
            for (Object item : (List<?>) resource) {
                entries.add((Map.Entry<String, String>) item);
            }
        }

        // Position 0 is an empty row, so closing the menu without a choice leaves it selected and
        // CustomSpinner finishes this activity.
        List<String> labels = new ArrayList<>();
        labels.add("");
        for (Map.Entry<String, String> entry : entries) {
            labels.add(entry.getValue());
        }

        spinner = new CustomSpinner(this, Spinner.MODE_DIALOG);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSpinnerEventsListener(new SpinnerEventsHandler(this));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the blank row, which is also reported when the spinner first lays
                // out, so it is ignored. Row p maps to entries.get(p - 1); for example, row 2 of
                // three returns the second entry.
                if (position > 0) {
                    Intent intent = new Intent();
                    // The copy is a SimpleEntry, which is Serializable, so it fits in the Intent
                    // whatever Map.Entry type the list held.
                    intent.putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(entries.get(position - 1)));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setContentView(spinner);
    }

    /**
     * The menu opens once, posted after the first focus gain has reached the spinner, so that
     * CustomSpinner only sees the focus return when the menu closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !menuOpened) {
            menuOpened = true;
            // Posting defers the click until the current focus dispatch has finished.
            spinner.post(new Runnable() {
                @Override
                public void run() {
                    spinner.performClick();
                }
            });
        }
    }

    /**
     * CustomSpinner 選單關閉時的處理對象
     */
    public static class SpinnerEventsHandler implements CustomSpinner.SpinnerEventsListener {
        /**
         * The activity that CustomSpinner acts on when its menu closes.
         */
        public final SpinnerActivity activity;

        public SpinnerEventsHandler(SpinnerActivity activity) {
            this.activity = activity;
        }
    }
}
