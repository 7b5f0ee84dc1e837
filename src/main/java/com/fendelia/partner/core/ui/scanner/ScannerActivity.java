/*
 * Hosts a barcode scanner screen and hands the first decoded text back to the launching screen as
 * an activity result. onCreate wires the DecoratedBarcodeView to a default decoder, applies
 * options carried by the launching intent, and starts continuous decoding into the shared
 * callback. onPause and onResume stop and restart scanning in step with the activity lifecycle. On
 * a decode the callback puts the text under the "data" extra with RESULT_OK and finishes.
 */
package com.fendelia.partner.core.ui.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.ui.base.BaseActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class ScannerActivity extends BaseActivity {

    public DecoratedBarcodeView barcodeView;

    public BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Intent intent = new Intent();
            // The caller reads the scanned text from the "data" extra of the returned intent.
            intent.putExtra("data", result.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // Runs for candidate points before any full decode and keeps the result at
            // RESULT_CANCELED, so leaving the screen without a read reports cancellation. A later
            // barcodeResult replaces it with RESULT_OK before finish.
            setResult(Activity.RESULT_CANCELED);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        barcodeView = findViewById(R.id.barcodeScanner);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory());
        // Reads scanner options from the intent that started this activity into the view before
        // decoding begins.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText(getResources().getString(R.string.bar_code_title));
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

}
