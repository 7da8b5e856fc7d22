/*
 * Shows the stored coin count and raises it on each tap. The handler reloads the count from
 * DataTools rather than reading the label, adds FreeCoins and saves it, so 7 becomes 17 and the
 * total grows across visits.
 */
package com.dorterio.music3guess;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Where the player gets coins: each tap on the free button gives FreeCoins.
 */
public class ShopActivity extends Activity {
	private static final int FreeCoins = 10;
	private TextView tvCoin = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		tvCoin = findViewById(R.id.tv_coin);
		tvCoin.setText(DataTools.loadCoinData(this) + "");
	}

	public void onClickGetCoin(View view) {
		int coin = DataTools.loadCoinData(this) + FreeCoins;
		DataTools.saveCoinData(this, coin);
		tvCoin.setText(coin + "");
	}
}
