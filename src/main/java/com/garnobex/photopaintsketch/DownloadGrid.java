/*
 * An Activity that rebuilds ScreenConfig's saved-picture list from disk and shows it in a GridView
 * through an inner adapter. Each cell is a square a third of the screen wide, and the adapter
 * decodes each file at the largest power-of-two reduction that still covers the cell.
 */
package com.garnobex.photopaintsketch;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * The pictures saved in ScreenConfig's folder, newest first, as thumbnails three to a row.
 */
public class DownloadGrid extends Activity {
	ScreenConfig screenConfig = ScreenConfig.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_grid);
		// Clearing first matters because savedPictures is the shared list and loadData only
		// appends; without it every visit would list each picture again.
		screenConfig.prepare();
		// loadData reads picturesFolder, so ScreenConfig.initialize must have run before this
		// screen opens.
		screenConfig.loadData(getApplicationContext());

		GridView grid = (GridView) findViewById(R.id.grid);
		TextView empty = (TextView) findViewById(R.id.empty);
		// With no saved pictures the grid hides itself and shows this text instead.
		grid.setEmptyView(empty);
		// A 720 px screen gives 240 px cells; integer division drops any remainder.
		grid.setAdapter(new PictureAdapter(screenConfig.screenWidth / 3));
	}

	private final class PictureAdapter extends BaseAdapter {
		private final int cellSize;

		PictureAdapter(int cellSize) {
			this.cellSize = cellSize;
		}

		@Override
		public int getCount() {
			return screenConfig.savedPictures.size();
		}

		@Override
		public File getItem(int position) {
			return screenConfig.savedPictures.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled cell already has its size and scale type, so only its picture is
			// replaced.
			ImageView cell = (ImageView) convertView;
			if (cell == null) {
				cell = new ImageView(DownloadGrid.this);
				cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
				cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			String path = getItem(position).getPath();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// This pass reads only the size; for an unreadable file both sizes come back -1, the
			// loop is skipped and the cell gets no picture.
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = 1;
			// Doubles the sample size while both halved sides stay above the cell: 4000 x 3000
			// with 360 px cells stops at 8, decoding 500 x 375.
			while (options.outWidth / (options.inSampleSize * 2) > cellSize
					&& options.outHeight / (options.inSampleSize * 2) > cellSize) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			cell.setImageBitmap(BitmapFactory.decodeFile(path, options));
			return cell;
		}
	}
}
