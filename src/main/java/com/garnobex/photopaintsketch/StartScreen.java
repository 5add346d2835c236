/*
 * Runs the launch screen of the photo app. It lays out gallery, camera and promotion buttons sized
 * from a 720 by 1280 reference, and shows banner ads. When a network is connected, it also shows a
 * waiting dialog while a Facebook interstitial loads and AppListTask fetches two promoted apps
 * from an address decrypted from an asset. Gallery and camera clicks check storage permissions
 * first and store the wanted action in pendingAction, so onRequestPermissionsResult can resume it.
 * A picked or captured image returns through onActivityResult, where handleImageResult resolves a
 * file path, reads the EXIF rotation and starts EditActivity.
 */
package com.garnobex.photopaintsketch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.net.AesDecryptor;
import app.net.HttpRequester;

import com.squareup.picasso.Picasso;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The activity is its own click listener: onClick tells buttons apart by comparing the clicked
 * view with the stored fields, so every clickable field must be assigned before a click can
 * arrive.
 */
public class StartScreen extends Activity implements OnClickListener
{

	TextView rateButton,valentineGifText,valentineLetterText;
	FrameLayout adBar,appDialogAdBar;
	Handler bannerHandler;
	Dialog exitDialog;
	Animation scaleAnimation;
	/**
	 * Shared holder of the screen size; onCreate fills screenWidth and screenHeight before
	 * initViews, and every pixel size in this class is derived from them.
	 */
	ScreenConfig screenConfig = ScreenConfig.getInstance();
	LinearLayout topButtonLinear,bottomButtonLinear,galleryButton,cameraButton,bottomLinear,valentineGif,valentineLetter,valentineFrame;
	/**
	 * Five slots filled from the ids app1 to app5, icon1 to icon5 and text1 to text5 in initViews;
	 * onClick gives actions to slots 0, 1, 3 and 4.
	 */
	LinearLayout appLayouts [] = new LinearLayout [5];
	ImageView galleryIcon,cameraIcon,valentineGifIcon,valentineLetterIcon;
	ImageView appIcons [] = new ImageView [5];
	TextView galleryText,cameraText,downloadTitle;
	TextView appTexts[] = new TextView[5];
	/**
	 * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
	 */
	private final int CAMERA_REQUEST = 100,GALLERY_REQUEST = 200;
	/**
	 * Target of the current image: openCamera sets it before a capture, a gallery result replaces
	 * it with the returned URI, and handleImageResult reads it.
	 */
	private Uri imageUri;
	/**
	 * Both storage permissions are checked and requested together, and hasPermissions needs all of
	 * them granted.
	 */
	private static final String PERMISSIONS[] = {
	       Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE   
	  };
	
	Dialog appDialog,nativeAdDialog;
	TextView nativeDesc;
	FrameLayout nativeFrame ;
	
	
	/***** APP DIALOG VARIABLES****/
	String shareText = "Hey, Look at this:\n";
	/**
	 * Parallel arrays indexed alike: entry i gives the label, store package and icon of the i-th
	 * app in the app dialog, and each holds six entries to match the six dialog slots.
	 */
	String appNames [] = {"Photo Effect\n-Photo Lab\nPic Art","Photo Lab\nEffect -\nMagic Art","The Awesome\nQuotes\n-Millionaire\nThoughts","Video Status\n-Lyrical\nVideo Songs","Happy\nNew Year\nPhoto Frames\n& DP 2018","Boys\nHair Style\n2018"};
	String appPackages [] = {"com.picart.photoeffectnew","com.lab.PhotoLabEffects","com.the.awesomeuotes","com.awesome.videostatus","com.newyear.photoframeanddp","com.hair.boynewhairstyle"};
	int appIconRes [] = {R.drawable.icon_six_pic_art,R.drawable.icon_six_shattering,R.drawable.icon_the_awesome_quotes,R.drawable.icon_video_status,R.drawable.icon_new_year_frame,R.drawable.icon_boy_hair};
	LinearLayout appDialogLayouts [] = new LinearLayout [6];
	ImageView appDialogIcons [] = new ImageView [6];
	TextView appDialogTexts [] = new TextView[6];
	
	
	/**
	 * Name of the asset that readAssetJson opens; it must be set right before each call, and it is
	 * written both from AppListTask's background step and from its post-execute step.
	 */
	public String assetName;
    
    /**
     * Passes str through AesDecryptor.decrypt with a fixed key. It returns
     * "" on any exception, so callers always get a non-null string.
     */
    public static String decryptString(String str) {
   	 String decrypted = "";
    	try {
    		decrypted = AesDecryptor.decrypt("YourSecKey", str);
    	} catch (Exception e) {
   			e.printStackTrace();
    	}
    	return decrypted;
   }
    
    /**
     * Reads the whole asset named by assetName and decodes it as UTF-8; an IOException is printed
     * and yields an empty string.
     */
    public final String readAssetJson(Context context){
    	String str = "";
    	try {
   			InputStream inputStream = context.getAssets().open(assetName);
   			byte[] buffer = new byte[inputStream.available()];
   			inputStream.read(buffer);
   			inputStream.close();
   			str = new String(buffer, "UTF-8");
    	} catch (IOException e) {
   			e.printStackTrace();
    	}
    	return str; 
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.start_new);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The screen size is read before initViews because all text sizes, margins and icon sizes
		// there are computed from it.
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    screenConfig.screenHeight = displayMetrics.heightPixels;
	    screenConfig.screenWidth = displayMetrics.widthPixels;
	    
		
		
		initViews();
		
		// The banner bar stays hidden until the handler given to BannerAdListener handles a
		// message, which makes the bar visible; the handler is created here on the main thread, so
		// its callback runs there.
		adBar.setVisibility(View.GONE);
		bannerHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				adBar.setVisibility(View.VISIBLE);
				return false;
			}
		});
		AdView adView = new AdView(StartScreen.this);
		adView.setAdUnitId(getResources().getString(R.string.banner_id));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new BannerAdListener(StartScreen.this, bannerHandler));
		LayoutParams adParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
		adBar.addView(adView, adParam);
		adView.loadAd(new AdRequest.Builder().build());
		
		// Appends the store listing address of this app's own package to the text that the share
		// button sends.
		shareText = shareText + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
		
		screenConfig.prepare();
		screenConfig.initialize(getApplicationContext());
		screenConfig.loadData(getApplicationContext());
		
		
		
		downloadTitle.setText("Download our awesome apps");
		
		
		valentineGifText.setText("Photo Effect\n-Photo Lab Pic Art");
		valentineLetterText.setText("Photo Blending Effect\n-Double Exposure");
		
		valentineGifIcon.setBackgroundResource(R.drawable.icon_six_pic_art);
		valentineLetterIcon.setBackgroundResource(R.drawable.icon_double_exposure);
		
		// Defaults for the two promotion tiles, used until AppListTask replaces them with server
		// data.
		packageNames[0] = "com.picart.photoeffectnew";
		packageNames[1] = "com.blend.photoblenddoubleexposure";
		
		
		
		
		// The interstitial, the waiting dialog and the app list fetch run only when mobile data or
		// wifi reports CONNECTED; with neither, none of them happens.
		boolean isInterstitialLoad = false;
		Context ctx = getApplicationContext();
		if (ctx != null) {
	    	ConnectivityManager connectivityMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	    	// getNetworkInfo returns null for a network type the device lacks, hence the null
	    	// checks below.
	    	android.net.NetworkInfo mobile = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    	android.net.NetworkInfo wifi = connectivityMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    	// Check for mobile data
	    	if (mobile != null) {
	    		if (mobile.getState() == State.CONNECTED) {
	    			isInterstitialLoad = true;
	    		} 
	    	}
	    	if (wifi != null) {
	    		// Check for wifi
	   			if (wifi.getState() == State.CONNECTED) {
					isInterstitialLoad = true;
	    		} 
			}
		}
		if(isInterstitialLoad)
		{
			try {
	           
			
	    		// The interstitial is shown only if it finishes loading while the waiting dialog
	    		// is still up, and its logged impression dismisses that dialog. Load errors are
	    		// ignored, and any exception during setup is swallowed so the rest of onCreate
	    		// continues.
	    		final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(ctx, 
	    				ctx.getResources().getString(R.string.interstitial_id_fb));
	    		  interstitialAd.setAdListener(new InterstitialAdListener() {

	                  @Override
	                  public void onError(Ad arg0, AdError arg1) {
	                  }

	                  @Override
	                  public void onAdLoaded(Ad arg0) {
	                	  if(nativeAdDialog!=null&&nativeAdDialog.isShowing())
	       				{
		                	  interstitialAd.show();
	       				}
		               
	                  }

	                  @Override
	                  public void onAdClicked(Ad arg0) {
	                  }

	                  @Override
	                  public void onInterstitialDismissed(Ad arg0) {
	                  }

	                  @Override
	                  public void onInterstitialDisplayed(Ad arg0) {
	                  }

	                  @Override
	                  public void onLoggingImpression(Ad ad) {
	                	  dismissNativeDialog();
	                  }
	                  
	              });
	    		  interstitialAd.loadAd();
	          }
	          catch (Exception e) {
	          }
		
			// The waiting dialog is built once and is not cancelable, so it closes only through
			// dismissNativeDialog.
			if(nativeAdDialog==null)
			{
				
				nativeAdDialog = new Dialog(StartScreen.this,R.style.Theme_Transparent);
				nativeAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				nativeAdDialog.setContentView(R.layout.native_dialog);
				nativeAdDialog.setCancelable(false);
				
				LinearLayout nativeMainLinear = (LinearLayout)nativeAdDialog.findViewById(R.id.main_linear);
				nativeFrame = (FrameLayout)nativeAdDialog.findViewById(R.id.native_frame);
				LinearLayout loaderLinear = (LinearLayout)nativeAdDialog.findViewById(R.id.loader_linear);
				
				nativeDesc = (TextView)nativeAdDialog.findViewById(R.id.desc);
				
				nativeMainLinear.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER));
				
				loaderLinear.setVisibility(View.VISIBLE);
				// Sizes scale from a 720 by 1280 reference: on a 1080 by 1920 screen, iconSize is
				// 80*1920/1280 = 120, and spaceSize is 15*1080/720 = 22 after integer division.
				int iconSize = (80*screenConfig.screenHeight)/1280;
				int spaceSize = (15*screenConfig.screenWidth)/720;
				int loaderHeight = (100*screenConfig.screenHeight)/1280;
				
				LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(iconSize, iconSize);
				
				iconParam.rightMargin = spaceSize;
				
				LinearLayout.LayoutParams loaderLinearParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, loaderHeight);
				
				loaderLinear.setLayoutParams(loaderLinearParam);
				
				
				nativeDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenConfig.scaledSize(40));
				
				
				
			}
			
			
			// Only the loader and the description show; the native ad frame stays hidden.
			nativeFrame.setVisibility(View.GONE);
			if(nativeAdDialog!=null&&!nativeAdDialog.isShowing())
			{
				nativeAdDialog.show();
			}
			
		
			
			
			
			
			// Caps the wait at three seconds: after the sleep the dialog is dismissed whether or
			// not the interstitial appeared, and an interrupt only ends the sleep early.
			Thread childThread = new Thread() {

				@Override
				public void run() {
					try {
			        	Thread.sleep(3000);	
					} catch (InterruptedException e) {
					}
					dismissNativeDialog();
				}
			};


			childThread.start();  
			
			
			
			
			// Fetches the promoted apps in the background while the waiting dialog is up.
			new AppListTask().execute();
			
			
			
		}
	}
	
	/**
	 * Does nothing if the dialog was never built or is already closed, so both the timer thread
	 * and the interstitial callback can call it.
	 */
	private void dismissNativeDialog()
	{
		if(nativeAdDialog!=null&&nativeAdDialog.isShowing())
		{
			nativeAdDialog.dismiss();
		}
	}
	
	 /**
	  * Runs fetchAppList off the main thread, then on the main thread puts the two fetched titles
	  * and logos into the promotion tiles. The loaded flag is the only signal between the two
	  * steps, and the result value is always null.
	  */
	 private final class AppListTask extends AsyncTask<Object, Object, Object> {
			
			boolean loaded = false;
			@Override
			protected final Object doInBackground(Object... params)
			{
				return fetchAppList();
			}

			@Override
			protected final void onPostExecute(Object result) {
				super.onPostExecute(result);
				// Without a successful fetch, the tiles keep the texts and icons set in onCreate.
				if (loaded)
				{
					try
					{	
						
						valentineGifText.setText(appTitles[0]);
						valentineLetterText.setText(appTitles[1]);
						
						// Selects the asset that holds the logo prefix before readAssetJson is
						// called.
						assetName = "array2.json";
				    
				    	// The decrypted contents of array2.json are used as a prefix, with the
				    	// logo name from the response appended to it. If decryption fails,
				    	// decryptString returns "" and only the logo name remains.
				    	String logoUrl = decryptString(readAssetJson(getApplicationContext()))+logoNames[0];
				    	
				    	
		   		    	// Picasso loads each logo asynchronously and scales it to fit the
		   		    	// ImageView; both callbacks are empty, so neither success nor failure is
		   		    	// reported.
		   		    	Picasso.with(getApplicationContext())
						.load(logoUrl)
						.fit()
						.into(valentineGifIcon, new com.squareup.picasso.Callback() {
									
									@Override
									public void onSuccess() {
									}

									@Override
									public void onError() 
									{
									}
						});
		   		    	
				    	// The asset is read and decrypted again for the second logo.
				    	logoUrl = decryptString(readAssetJson(getApplicationContext()))+logoNames[1];
				    	
				    	
		   		    	Picasso.with(getApplicationContext())
						.load(logoUrl)
						.fit()
						.into(valentineLetterIcon, new com.squareup.picasso.Callback() {
									
									@Override
									public void onSuccess() 
									{
									}

									@Override
									public void onError() {
									}
						});
				    
					}
					catch (Exception e)
					{
					}
				}	
			}
			
			
			/**
			 * Posts this app's package name as parameter app to the address decrypted from
			 * array1.json, then takes name, package and logo from the first two objects of the
			 * response's data array. Fields are assigned in order, so with only one object
			 * getJSONObject(1) throws after index 0 is written: packageNames[0] changes while
			 * loaded stays false. Every exception is printed and swallowed.
			 */
			private String fetchAppList()
			{
				try {
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("app", getPackageName()));

					assetName = "array1.json";
				      String url = decryptString(readAssetJson(getApplicationContext()));
				      
				      String response = requestSender.request(url, "POST",params);
				      // contains is a plain substring test on the raw response; malformed JSON
				      // still fails in the parse below and ends in the catch.
				      if (response.contains("data"))
				      {
				    	appTitles[0] = new JSONObject(response).getJSONArray("data").getJSONObject(0).getString("name");
				    	packageNames[0] = new JSONObject(response).getJSONArray("data").getJSONObject(0).getString("package");
		    			logoNames[0] = new JSONObject(response).getJSONArray("data").getJSONObject(0).getString("logo");
		    			
		    			appTitles[1] = new JSONObject(response).getJSONArray("data").getJSONObject(1).getString("name");
				    	packageNames[1] = new JSONObject(response).getJSONArray("data").getJSONObject(1).getString("package");
		    			logoNames[1] = new JSONObject(response).getJSONArray("data").getJSONObject(1).getString("logo");
		    			
		    			loaded = true;
				      }
				}catch (Exception e){
					  e.printStackTrace();
				}
				return null;
			}
	 }
	    
		/**
		 * Two slots for the promotion tiles: index 0 feeds valentineGif and index 1 feeds
		 * valentineLetter, in both text and click target.
		 */
		String packageNames[] = new String[2];
		String logoNames[] = new String[2];
		String appTitles[] = new String[2];
		/**
		 * Action to resume once permissions are granted: 0 opens the gallery, 1 the camera, and
		 * any other value the DownloadGrid screen.
		 */
		int pendingAction = 0;
		HttpRequester requestSender = new HttpRequester();
		
		/**
		 * Resolves the views of start_new, sets scaled text sizes and click listeners, then calls
		 * setViewSizes; it must run after screenConfig holds the screen size.
		 */
		private void initViews()
		{
		
			topButtonLinear = (LinearLayout)findViewById(R.id.top_btn_linear);
			bottomLinear = (LinearLayout)findViewById(R.id.bottom_linear);
			galleryButton = (LinearLayout)findViewById(R.id.gallery_btn);
			galleryIcon = (ImageView)findViewById(R.id.gallery_icon);
			galleryText = (TextView)findViewById(R.id.gallery_text);
			cameraButton = (LinearLayout)findViewById(R.id.camera_btn);
			cameraIcon = (ImageView)findViewById(R.id.camera_icon);
			cameraText = (TextView)findViewById(R.id.camera_text);
			downloadTitle = (TextView)findViewById(R.id.download_title);
			
			bottomButtonLinear = (LinearLayout)findViewById(R.id.bottom_btn_linear);
			
			adBar = (FrameLayout)findViewById(R.id.adbar);
			
			
			valentineFrame = (LinearLayout)findViewById(R.id.valentine_frame);
			valentineGif = (LinearLayout)findViewById(R.id.valentine_gif);
			valentineLetter = (LinearLayout)findViewById(R.id.valentine_letter);
			valentineGifText = (TextView)findViewById(R.id.valentine_gif_text);
			valentineGifIcon = (ImageView)findViewById(R.id.valentine_gif_icon);
			valentineLetterText = (TextView)findViewById(R.id.valentine_letter_text);
			valentineLetterIcon = (ImageView)findViewById(R.id.valentine_letter_icon);
			
			
			for(int i = 0; i<appIcons.length; i++)
			{
				// Ids are looked up by name, so the layout must define app1 to app5, icon1 to
				// icon5 and text1 to text5; a missing one gives id 0, a null view and a
				// NullPointerException below.
				appLayouts[i] = (LinearLayout)findViewById(getResources().getIdentifier("app"+(i+1), "id", getPackageName()));
				appIcons[i] = (ImageView)findViewById(getResources().getIdentifier("icon"+(i+1), "id", getPackageName()));
				appTexts[i] = (TextView)findViewById(getResources().getIdentifier("text"+(i+1), "id", getPackageName()));
				
				// Text size in pixels scaled by width: on a 1080-wide screen, 20*1080/720 = 30 px.
				appTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (20*screenConfig.screenWidth)/720);
				appLayouts[i].setOnClickListener(this);
			}
			
			appLayouts[2].setVisibility(View.GONE);
			galleryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25*screenConfig.screenWidth)/720);
			cameraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25*screenConfig.screenWidth)/720);
			
			
			
			valentineGif.setOnClickListener(this);
			valentineLetter.setOnClickListener(this);
			valentineGifText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25*screenConfig.screenWidth)/720);
			valentineLetterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (25*screenConfig.screenWidth)/720);
			
			
			
			downloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (20*screenConfig.screenWidth)/720);
			downloadTitle.setPadding(0, (5*screenConfig.screenHeight)/1280, 0, (5*screenConfig.screenHeight)/1280);
			galleryButton.setOnClickListener(this);
			cameraButton.setOnClickListener(this);
			
			
			setViewSizes();
		}
		
		/**
		 * Applies pixel sizes and margins: width-based values scale with screenWidth/720 and
		 * height-based ones with screenHeight/1280, so on a 1080 by 1920 screen topBtnHeight is
		 * 255 and bottomBtnBottomMargin is 28800/1280 = 22.
		 */
		private void setViewSizes()
		{
			int topBtnHeight  = (170*screenConfig.screenWidth)/720;
		
			
			int iconHeightAll = (90*screenConfig.screenWidth)/720;
			int iconHeightValantine = (100*screenConfig.screenHeight)/1280;
			int leftMargin = (10*screenConfig.screenWidth)/720;
			int editBottomMargin = (10*screenConfig.screenHeight)/1280;
			int topBtnLeftRightMargin = (25*screenConfig.screenWidth)/720;
			int bottomBtnBottomMargin = (15*screenConfig.screenHeight)/1280;
			
			int valantineFrameMargin = (5*screenConfig.screenHeight)/1280;
			int valentineLetterLeftMargin = (8*screenConfig.screenHeight)/1280;
			int valentineTopMargin = (8*screenConfig.screenHeight)/1280;
			int valentineTextTopMargin = (3*screenConfig.screenHeight)/1280;
			
			
			// One LayoutParams instance is shared by all five icons, so a later change to it
			// affects every icon.
			LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(iconHeightAll, iconHeightAll);
			iconParam.leftMargin = leftMargin;
			iconParam.rightMargin = leftMargin;
			
			
			
			for(int i = 0;i<appIcons.length; i++)
			{
				appIcons[i].setLayoutParams(iconParam);
			}
			
			LinearLayout.LayoutParams topBtnParam = new LinearLayout.LayoutParams(topBtnHeight,topBtnHeight);
			topBtnParam.bottomMargin = editBottomMargin;
			
			
			
			galleryIcon.setLayoutParams(topBtnParam);
			cameraIcon.setLayoutParams(topBtnParam);
			
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			param.leftMargin = topBtnLeftRightMargin;
			param.rightMargin = topBtnLeftRightMargin;
			
			
			galleryButton.setLayoutParams(param);
			cameraButton.setLayoutParams(param);
			
			LinearLayout.LayoutParams bottomBtnLinearParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			bottomBtnLinearParam.bottomMargin = bottomBtnBottomMargin;
			
			bottomButtonLinear.setLayoutParams(bottomBtnLinearParam);
			
			
			// These views keep the params from the layout XML and only have fields changed; the
			// casts require LinearLayout params, and because this runs from onCreate before the
			// first layout, the edits take effect without setLayoutParams.
			LinearLayout.LayoutParams valantineFrameParam = (LinearLayout.LayoutParams) valentineFrame.getLayoutParams();
			valantineFrameParam.rightMargin = valantineFrameMargin;
			valantineFrameParam.leftMargin = valantineFrameMargin;
			valantineFrameParam.bottomMargin = valantineFrameMargin;
			
			LinearLayout.LayoutParams valantineIconParam = (LinearLayout.LayoutParams) valentineLetter.getLayoutParams();
			valantineIconParam.leftMargin = valentineLetterLeftMargin;
			
			LinearLayout.LayoutParams valantineIconImageParam = (LinearLayout.LayoutParams) valentineGifIcon.getLayoutParams();
			// Both promotion icons are square, with a side derived from the screen height.
			valantineIconImageParam.height = valantineIconImageParam.width = iconHeightValantine;
			valantineIconImageParam.topMargin = valentineTopMargin;
			
			
			LinearLayout.LayoutParams valantineLetureIconImageParam = (LinearLayout.LayoutParams) valentineLetterIcon.getLayoutParams();
			valantineLetureIconImageParam.height = valantineLetureIconImageParam.width = iconHeightValantine;
			valantineLetureIconImageParam.topMargin = valentineTopMargin;
			
			LinearLayout.LayoutParams valantineTextParam = (LinearLayout.LayoutParams) valentineGifText.getLayoutParams();
			valantineTextParam.topMargin = valantineTextParam.bottomMargin = valentineTextTopMargin;
			
			LinearLayout.LayoutParams valantineLetureTextParam = (LinearLayout.LayoutParams) valentineLetterText.getLayoutParams();
			valantineLetureTextParam.topMargin = valantineLetureTextParam.bottomMargin = valentineTextTopMargin;
			
		}
		
		
		
		@Override
		public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) 
		{
		    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		    // A single denied permission, or an interrupted request with no results, aborts the
		    // pending action without any message to the user.
		    if (grantResults.length == 0)
		    {
		        return;
		    }
		    for (int result : grantResults) 
		    {
		        if (result == PackageManager.PERMISSION_DENIED) 
		        {
		            return;
		        } 
		    }
		   
		    // The request code is not checked: all three requests use code 1, and pendingAction
		    // alone decides what resumes.
		    if(pendingAction == 0)
		    {
		    	openGallery();
		    }
		    else if(pendingAction == 1)
		    {
		    	openCamera();
		    }
		    else
		    {
		    	
		    	startActivity(new Intent(getApplicationContext(),DownloadGrid.class));
		    }
		}
		
		
		/**
		 * Returns true only if every listed permission is granted, and true for an empty list.
		 */
		private static boolean hasPermissions(Activity act, String[] permissions)
		{
			   for (String permission: permissions)
			   {
			       if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED)
			       {
			           return false;
			       }
			   }
			   return true;
		}
		
		private void openGallery()
		{
			// The picker opens only when external storage is mounted; otherwise the click has no
			// effect.
			if( Environment.getExternalStorageState( ) . equals( Environment.MEDIA_MOUNTED) && ! Environment.getExternalStorageState( ) . equals(Environment.MEDIA_CHECKING))
			{
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i,GALLERY_REQUEST);
			
			}
			
		}
		
		private void openCamera()
		{
			
			// Inserts an empty image row into MediaStore so the camera app writes its picture to
			// that URI through EXTRA_OUTPUT; onActivityResult reads the same imageUri back.
			ContentValues values = new ContentValues();
			values.put( MediaStore.Images.Media.TITLE, "Paint Art" );
			values.put( MediaStore.Images.Media.DESCRIPTION, "Sample Studio" );
			imageUri = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values );
			
			
			Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
			intent.putExtra( MediaStore.EXTRA_OUTPUT, imageUri );
			startActivityForResult( intent, CAMERA_REQUEST );
			
		}
		
		@Override
		public void onClick(View v) 
		{
			
			// Views are matched by identity in this order, and a view that matches none of these
			// branches falls through to the app dialog loop at the end.
			if(v == galleryButton)
			{
				if(hasPermissions(this, PERMISSIONS))
				{
					openGallery();
				}
				else
				{
					pendingAction = 0;
					ActivityCompat.requestPermissions(StartScreen.this,PERMISSIONS,1);
				}
			}
			else if(v == cameraButton)
			{
				if(hasPermissions(this, PERMISSIONS))
				{
					openCamera();
				}
				else
				{
					pendingAction = 1;
					ActivityCompat.requestPermissions(StartScreen.this,PERMISSIONS,1);
				}
				
			}
			else if(v == appLayouts[0])
			{
				
				try {
					
				   // The market scheme opens the store app; if no activity handles it, the web
				   // listing opens instead.
				   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
				} catch (android.content.ActivityNotFoundException anfe) {
					
				   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));  
				}
				
				
				
			}
			else if(v == appLayouts[1])
			{
				Intent intent1 = new Intent(Intent.ACTION_SEND);
				intent1.setType("text/plain");
				intent1.putExtra(Intent.EXTRA_TEXT, shareText);
				
				try {
					// The chooser lists apps that accept plain text; if none can be started, a
					// toast is shown.
					startActivity(Intent.createChooser(intent1,"Share App by..."));
					
				} catch (ActivityNotFoundException ex) {
			        Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
			    }
				
				
			}
			else if(v == appLayouts[2])
			{
				// this button is hidden and has no action
			}
			else if(v == appLayouts[3])
			{
				if(hasPermissions(this, PERMISSIONS))
				{

					startActivity(new Intent(getApplicationContext(),DownloadGrid.class));
				}
				else
				{
					pendingAction = 2;
					ActivityCompat.requestPermissions(StartScreen.this,PERMISSIONS,1);
				}
				
			}
			else if(v == appLayouts[4])
			{
				
				showAppDialog();
				
			}
			else if(v == valentineGif )
			{
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, 
			                   Uri.parse("market://details?id=" + packageNames[0])));
						 } catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
					                   Uri.parse("http://play.google.com/store/apps/details?id=" + packageNames[0])));
		            }
		
			}
			else if(v == valentineLetter)
			{
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, 
			                   Uri.parse("market://details?id=" + packageNames[1])));
						 } catch (android.content.ActivityNotFoundException anfe) {
								startActivity(new Intent(Intent.ACTION_VIEW, 
					                   Uri.parse("http://play.google.com/store/apps/details?id=" + packageNames[1])));
		            }
		
			}
			else
			{
				// Checks the six dialog slots; before the dialog is first built they are null and
				// nothing matches. Slot i opens appPackages[i], so the arrays must stay aligned.
				for(int i = 0; i<appDialogIcons.length; i++)
				{
					if(v == appDialogLayouts[i])
					{
						try {
		   						startActivity(new Intent(Intent.ACTION_VIEW, 
		   				                   Uri.parse("market://details?id=" + appPackages[i])));
		   							 } catch (android.content.ActivityNotFoundException anfe) {
		   									startActivity(new Intent(Intent.ACTION_VIEW, 
		   						                   Uri.parse("http://play.google.com/store/apps/details?id=" + appPackages[i])));
		                    }
						
						
					}
				}
			}
			
		}
		
		@Override
	    protected void onActivityResult( int requestCode, int resultCode, Intent data )
	    {
			// A capture result uses the imageUri set in openCamera, since the camera writes to
			// EXTRA_OUTPUT; a gallery result replaces imageUri with the returned URI. Other
			// request codes and non-OK results are ignored, and errors from handleImageResult are
			// only printed.
			if(requestCode == CAMERA_REQUEST)
	    	{
	    		if(resultCode == RESULT_OK)
	    		{
	    			try {
	    				handleImageResult();
					} catch (Exception e) {
						e.printStackTrace();
					}
	    			
	    		}
	    	}
	    	else if(resultCode == RESULT_OK && requestCode == GALLERY_REQUEST)
	    	{
	    		
	    		try {
	    			imageUri = data.getData();
					handleImageResult();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
	    	}
		}
		
		/**
		 * Turns imageUri into a file path: document URIs are handled by provider authority, plain
		 * content URIs by querying the _data column, and file URIs by taking their path. It then
		 * reads the EXIF rotation and starts EditActivity with the path, the orientation and the
		 * URI.
		 */
		private void handleImageResult()
		{
			
			String realPath = null;
			
				Uri uri = imageUri;
				
	            final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	            Context context = getApplicationContext();
	            
	            if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
	         	   if ("com.android.externalstorage.documents".equals(uri.getAuthority()))
	         	   {
	                    String docId = DocumentsContract.getDocumentId(uri);
	                    // A document id such as primary:DCIM/a.jpg splits into type primary and
	                    // path DCIM/a.jpg, giving the external storage root plus /DCIM/a.jpg;
	                    // other volume types leave realPath null.
	                    String[] split = docId.split(":");
	                    String type = split[0];

	                    if ("primary".equalsIgnoreCase(type))
	                    {
	                        realPath= Environment.getExternalStorageDirectory() + "/" + split[1];
	                    } 
	         	    }
	         	   else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()))
	         	   {
	                    String id = DocumentsContract.getDocumentId(uri);
	                    // The document id is parsed as a number and appended to the public
	                    // downloads URI; a non-numeric id throws NumberFormatException, which the
	                    // catch in onActivityResult receives.
	                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(id));

	                    realPath =  queryDataColumn(context, contentUri, null, null);
	         	   } 
	         	  else if ("com.android.providers.media.documents".equals(uri.getAuthority())) 
	         	  {
	                    String docId = DocumentsContract.getDocumentId(uri);
	                    // An id such as image:42 picks the images table and queries _id = 42; a
	                    // type other than image, video or audio leaves contentUri1 null for the
	                    // query.
	                    String[] split = docId.split(":");
	                    String type = split[0];

	                    Uri contentUri1 = null;
	                    if ("image".equals(type)) {
	                    	contentUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	                    } 
	                    else if ("video".equals(type)) 
	                    {
	                    	contentUri1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	                    } 
	                    else if ("audio".equals(type))
	                    {
	                    	contentUri1 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
	                    }
	                    final String selection = "_id=?";
	                    final String[] selectionArgs = new String[]{split[1]};

	                    realPath =  queryDataColumn(context, contentUri1, selection, selectionArgs);
	         	   }
	            }
	            else if ("content".equalsIgnoreCase(uri.getScheme()))
	            {
	                realPath =  queryDataColumn(context, uri, null, null);
	            }
	            else if ("file".equalsIgnoreCase(uri.getScheme()))
	            {
	                realPath =  uri.getPath();
	            }
	            else
	            {
	                realPath = null;
	            }
			
		    // realPath may be null here, also when the query failed.
		    // getRotationDegrees then fails inside its try and returns 0, and EditActivity still
		    // starts with the unresolved path plus imageUri as its data.
		    int rotateRight = getRotationDegrees(getApplicationContext(), imageUri, realPath);
		
			
			
			// The orientation extra is 0, 90, 180 or 270, and the editor starts with no transition
			// animation.
			Intent intent = new Intent(getApplicationContext(),EditActivity.class);
			intent.putExtra("path", realPath);
			intent.putExtra("orientation", rotateRight);
			intent.setData(imageUri);
			startActivity(intent);
	        overridePendingTransition(0, 0);
		}
		
		/**
		 * Returns the _data column of the first matching row, or null if there is no row or the
		 * query fails. The cursor is always closed.
		 */
		private static String queryDataColumn(Context ctx, Uri aiUri,String aiSelection, String[] aiSelectionArgs)
	    { 
	        String resultPath = null; 
	        Cursor cursor = null;
	        final String column = "_data"; 
	        final String[] projection = { column };
	         
	        try 
	        { 
	            cursor = ctx.getContentResolver().query(aiUri,                                                  projection, aiSelection, aiSelectionArgs,                                                 null); 
	            if (cursor != null && cursor.moveToFirst()) 
	            { 
	                final int column_index = cursor.getColumnIndexOrThrow(column); 
	                resultPath = cursor.getString(column_index); 
	            } 
	        }
	        catch (Throwable t)
	        {
	            // a failed query yields no path
	            resultPath = null;
	        }
	        finally  
	        {
	            if (cursor != null) 
	            {
	            	cursor.close();
	            }
	        }
	        return resultPath; 
	    }
		
		/**
		 * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180 and
		 * ROTATE_270 gives 270, while normal, mirrored or missing tags and any exception give 0.
		 */
		private static int getRotationDegrees(Context context,Uri uri,String filePath)
		{
			int rotate = 0;
			try {
				
				
				// Observers of the URI are notified before the file is read.
				context.getContentResolver().notifyChange(uri, null);
				
				File imageFile = new File(filePath);
				
				ExifInterface exif = new ExifInterface(
						imageFile.getAbsolutePath());
				int orientation = exif.getAttributeInt(
						ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL);

				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotate = 270;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotate = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotate = 90;
					break;
				}

				Log.i("RotateImage", "Exif orientation: " + orientation);
				Log.i("RotateImage", "Rotate value: " + rotate);

				} catch (Exception e) {

				e.printStackTrace();
			}
			
			return rotate;
		}
		
		/**
		 * Builds the app dialog on first use and reuses it later; each call replaces its banner
		 * with a newly loaded AdView and hides the bar until dialogHandler gets a message.
		 */
		private void showAppDialog()
		{
			if(appDialog==null)
			{
				
				appDialog = new Dialog(StartScreen.this,R.style.Theme_Transparent);
				appDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				appDialog.setContentView(R.layout.app_dialog);
				appDialog.setCancelable(true);
				
				FrameLayout topFrame = (FrameLayout)appDialog.findViewById(R.id.top_frame);
				TextView downloadText = (TextView)appDialog.findViewById(R.id.download);
				ImageView close = (ImageView)appDialog.findViewById(R.id.close);
				
				appDialogAdBar = (FrameLayout)appDialog.findViewById(R.id.adbar);
				
				downloadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (35*screenConfig.screenWidth)/720);
				
				for(int i = 0; i<appDialogIcons.length; i++)
				{
					
					// The ids match the main screen's names, but the lookups go through appDialog,
					// so they resolve inside the dialog; six slots are read here against five on
					// the main screen.
					appDialogLayouts[i] = (LinearLayout)appDialog.findViewById(getResources().getIdentifier("app"+(i+1), "id", getPackageName()));
					appDialogIcons[i] = (ImageView)appDialog.findViewById(getResources().getIdentifier("icon"+(i+1), "id", getPackageName()));
					appDialogTexts[i] = (TextView)appDialog.findViewById(getResources().getIdentifier("text"+(i+1), "id", getPackageName()));
					
					appDialogTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (28*screenConfig.screenWidth)/720);
					appDialogIcons[i].setImageResource(appIconRes[i]);
					appDialogTexts[i].setText(appNames[i]);
					
					appDialogLayouts[i].setOnClickListener(this);
					
				}
				
				
				
				int topFrameHeight = (100*screenConfig.screenHeight)/1280;
				
				LinearLayout.LayoutParams topFrameParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,topFrameHeight);
				
				topFrame.setLayoutParams(topFrameParam);
				
				int insIconIconSize = (100*screenConfig.screenWidth)/720;
				int insTopBottomMargin = (10*screenConfig.screenHeight)/1280;
				int insBottomMargin = (5*screenConfig.screenHeight)/1280;
				int insAllMargin = (20*screenConfig.screenHeight)/1280;
				
				LinearLayout.LayoutParams insIconParam = new LinearLayout.LayoutParams(insIconIconSize, insIconIconSize);
				insIconParam.bottomMargin = insBottomMargin;
				insIconParam.topMargin = insTopBottomMargin;
				
				for(int i = 0; i<appDialogIcons.length; i++)
				{
					appDialogIcons[i].setLayoutParams(insIconParam);
				}
				
				LinearLayout.LayoutParams insTextParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				insTextParam.bottomMargin = insAllMargin;
				
				for(int i = 0; i<appDialogIcons.length; i++)
				{
					appDialogTexts[i].setLayoutParams(insTextParam);
				}
				
				
				
				LinearLayout.LayoutParams downloadTextParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				downloadTextParam.bottomMargin = insTopBottomMargin;
				
				downloadText.setLayoutParams(downloadTextParam);
				
				
				int iconHeight = (80*screenConfig.screenHeight)/1280;
				int rightMargin = (5*screenConfig.screenWidth)/720;
				
				FrameLayout.LayoutParams closeParam = new FrameLayout.LayoutParams(iconHeight,iconHeight,Gravity.CENTER_VERTICAL|Gravity.RIGHT);
				closeParam.rightMargin = rightMargin;
				
				
				close.setLayoutParams(closeParam);
				
				close.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(appDialog!=null&&appDialog.isShowing())
						{
							 appDialog.dismiss();
						}
					}
				});
				
				
				
				
				
			}
			
			// Removing the previous AdView keeps a single banner in the bar across repeated
			// showings.
			appDialogAdBar.removeAllViews();
			appDialogAdBar.setVisibility(View.GONE);
			
			dialogHandler = new Handler(new Handler.Callback() {
				
				@Override
				public boolean handleMessage(Message msg) {
					appDialogAdBar.setVisibility(View.VISIBLE);
					return false;
				}
			});
			AdView dialogAdView = new AdView(StartScreen.this);
			dialogAdView.setAdUnitId(getResources().getString(R.string.banner_id));
			dialogAdView.setAdSize(AdSize.SMART_BANNER);
			dialogAdView.setAdListener(new BannerAdListener(StartScreen.this, dialogHandler));
			LayoutParams dialogAdParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
			appDialogAdBar.addView(dialogAdView, dialogAdParam);
			dialogAdView.loadAd(new AdRequest.Builder().build());
			
			
			if(appDialog!=null&&!appDialog.isShowing())
			{
				appDialog.show();
			}
		}
		
		/**
		 * Recreated on each showAppDialog call and handed to that call's BannerAdListener.
		 */
		Handler dialogHandler;
		
		
		
		/**
		 * The back key never leaves directly: it shows the exit dialog, built once, where exit
		 * finishes the activity, rate opens this app's store listing and later dismisses the
		 * dialog.
		 */
		@Override
		public void onBackPressed() {
			
			if(exitDialog==null)
			{
				
				exitDialog = new Dialog(StartScreen.this,R.style.Theme_Transparent);
				exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				exitDialog.setContentView(R.layout.exit);
				exitDialog.setCancelable(true);
				scaleAnimation = AnimationUtils.loadAnimation(StartScreen.this, R.anim.scale_anim);
				LinearLayout mainLinear = (LinearLayout)exitDialog.findViewById(R.id.main_linear);
				TextView title = (TextView)exitDialog.findViewById(R.id.title);
				TextView desc = (TextView)exitDialog.findViewById(R.id.desc);
				LinearLayout buttonLinear = (LinearLayout)exitDialog.findViewById(R.id.button_linear);
				TextView exit = (TextView)exitDialog.findViewById(R.id.exit);
				rateButton = (TextView)exitDialog.findViewById(R.id.rate);
				TextView later = (TextView)exitDialog.findViewById(R.id.later);
				
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (45*screenConfig.screenWidth)/720);
				desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (35*screenConfig.screenWidth)/720);
				exit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (33*screenConfig.screenWidth)/720);
				rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (33*screenConfig.screenWidth)/720);
				later.setTextSize(TypedValue.COMPLEX_UNIT_PX, (33*screenConfig.screenWidth)/720);
				
				
				int titleHeight = (100*screenConfig.screenHeight)/1280;
				// The button row is 670/720 of the screen width, which is 1005 px on a 1080-wide
				// screen.
				int dialogWidth = (670*screenConfig.screenWidth)/720;
				int dialogMargin = (55*screenConfig.screenHeight)/1280;
				
				LinearLayout.LayoutParams title_desc_Param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,titleHeight);
				title_desc_Param.bottomMargin = (15*screenConfig.screenHeight)/1280;
				
				title.setLayoutParams(title_desc_Param);
				
				LinearLayout.LayoutParams buttonLinearParam = new LinearLayout.LayoutParams(dialogWidth,titleHeight);
				buttonLinearParam.topMargin = dialogMargin;
				buttonLinearParam.bottomMargin = (15*screenConfig.screenHeight)/1280;
				
				buttonLinear.setLayoutParams(buttonLinearParam);
				
				
				
				// Exit and later share one params object with weight 1; rate gets its own with
				// weight 1 plus side margins.
				LinearLayout.LayoutParams exitParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
				
				
				
				exit.setLayoutParams(exitParam);
				later.setLayoutParams(exitParam);
				
				LinearLayout.LayoutParams rateParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,1);
				rateParam.leftMargin = (20*screenConfig.screenWidth)/720;
				rateParam.rightMargin = (20*screenConfig.screenWidth)/720;
				
				
				rateButton.setLayoutParams(rateParam);
				
				FrameLayout.LayoutParams mainLinearParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER);
				mainLinearParam.leftMargin = (10*screenConfig.screenWidth)/720;
				mainLinearParam.rightMargin = (10*screenConfig.screenWidth)/720;
				
				
				mainLinear.setLayoutParams(mainLinearParam);
				
				
				exit.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View v) 
					{
						
						finish();
						
					}
				});
				
				
				rateButton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
						    
						    startActivity(new Intent(Intent.ACTION_VIEW, 
						                   Uri.parse("market://details?id=" + getPackageName())));
						                } catch (android.content.ActivityNotFoundException anfe) {
						                    startActivity(new Intent(Intent.ACTION_VIEW, 
						                   Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
						                }
					
					}
				});
				
				
				
				
				later.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						if(exitDialog!=null&&exitDialog.isShowing())
						{
							exitDialog.dismiss();
						}
					
					}
				});
				
				
			}
			if(exitDialog!=null&&!exitDialog.isShowing())
			{
				exitDialog.show();
				
				// The scale animation on the rate button starts only when no animation is attached
				// to it.
				if(rateButton.getAnimation()==null)
				{
					rateButton.startAnimation(scaleAnimation);
				}
				
				
			}
		
		}
		
		
		

}
