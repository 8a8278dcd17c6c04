/*
 * Static helpers that persist user and login data in a PreferenceStore, check connectivity, format
 * and parse dates, build relative "time ago" labels, and handle small UI tasks such as dialogs,
 * dialing and icon sizing. Most methods stand alone, but some work in pairs: saveUser writes the
 * JSON that loadUser reads back, and the three credential methods share two preference keys.
 * getTimeAgo relies on formatTimestamp and the millisecond constants, while removeSkinTone runs
 * sanitizeText first. The only mutable shared state is lastClickTime, which isRecentClick both
 * reads and overwrites.
 */
package com.cydeno.zainhr.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.anas.mediachooser.Chooser;
import com.cydeno.zainhr.base.BaseActivity;
import com.cydeno.zainhr.managers.JsonMapper;
import com.cydeno.zainhr.view.main.home_wall.objects.UserLocalObject;
import com.cydeno.zainhr.view.model.EmployeeProfile;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.myapp.base.preferences.PreferenceStore;
import com.zain.jo.ZConnect.R;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils 
{

	public static void setAppLanguage(Context context, String lang)
	{
		// The chosen code is stored under "appLanguage" before the Locale default and the resource
		// configuration are updated; those updates affect only resources loaded from this point
		// on.
		PreferenceStore pconfig = new PreferenceStore(context);
		pconfig.put("appLanguage", lang);
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);

		Configuration config = new Configuration();
		config.locale = myLocale;

		context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
		
		
	}
	
	
	
	/**
	 * Check if we have an active network connection
	 * 
	 * @param context
	 *            activity context
	 * @return true/false for result
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity;
		// getActiveNetworkInfo returns null when no network is active, so a non-null value counts
		// as connected even if the network has no internet access.
		connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
		return activeNetwork != null;
	}

 

	/**
	 * Open phone dialer with incoming number
	 * 
	 * @param phone
	 *            incoming number
	 * @param act
	 *            context used to start the dialer
	 */
	public static void dialPhone(String phone, Context act) {
		Intent callIntent = new Intent(Intent.ACTION_DIAL);
		// Uri.encode escapes characters such as '#' that would otherwise end the tel: URI early;
		// ACTION_DIAL only opens the dialer prefilled, so no call permission is needed.
		callIntent.setData(Uri.parse("tel:" + Uri.encode(phone.trim())));
		// FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
		// start the dialer.
		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		act.startActivity(callIntent);
	}

 

	public static PackageInfo getPackageInfo(Context con) {
		PackageInfo pInfo = null;
		try {
			// Returns null when the package lookup throws NameNotFoundException, so callers must
			// null-check.
			pInfo = con.getPackageManager().getPackageInfo(con.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pInfo;
	}

	// Format date from milliseconds to a date string using the given locale
	public static String formatDate(long milliSeconds, String format, Locale locale) {
		Date date = new Date(milliSeconds);
		SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
		return formatter.format(date);
	}

	public static Date parseDateInLocale(String dateStr, String format, String locale) {
		SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale(locale));
		try {
			// SimpleDateFormat.parse reads from the start of the string and ignores any trailing
			// text; a parse failure is logged and null is returned.
			return formatter.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static Date parseDate(String dateStr, String format) {
		// Uses the device default locale, so month or day names in dateStr must match that locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			return simpleDateFormat.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * On a parse failure the input string is returned unchanged, so callers cannot tell a failed
	 * conversion from a successful one by type alone.
	 */
	public static String convertDateFormat(String dateStr, String format, String newFormat) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		try {
			Date date = simpleDateFormat.parse(dateStr);
			simpleDateFormat = new SimpleDateFormat(newFormat);
			dateStr = simpleDateFormat.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateStr;
	}

	public static String getLanguageName(Context context, int languageId) {
		// Id 1 maps to the Arabic label; every other id, including 0 or unknown values, falls back
		// to English.
		if(languageId == 1) 
			return context.getString(R.string.arabic);
		return context.getString(R.string.english);
	}

	public static UserLocalObject saveUser(UserLocalObject user, PreferenceStore pconfig) {
		// save user properties to the preferences
		Gson gson = new Gson();
		pconfig.put("uid", user.getPfNumber());
		// getZainGroupId() must be non-null here, or the intValue() unboxing throws before
		// anything after this line is saved.
		pconfig.saveInt(Constants.GROUP_ID, user.getZainGroupId().intValue());
		
		// Blank fields are skipped rather than written as empty, so a value stored by an earlier
		// save stays in place.
		if(isBlank(user.getUserName()) == false )
			pconfig.put("login_username", user.getUserName());
		if(isBlank(user.getAvatarUrl()) == false )
			pconfig.put("USER_IMAGE", user.getAvatarUrl());
		if(isBlank(user.getCoverUrl()) == false )
			pconfig.put("COVER_IMAGE" , user.getCoverUrl());
		if(isBlank(user.getUserBio()) == false )
			pconfig.put("USER_BIO" , user.getUserBio());
		if(isBlank(user.getMangerPf()) == false )
			pconfig.put("MANAGER_ID" , user.getMangerPf());
		if(isBlank(user.getUserPosition()) == false )
			pconfig.put("USER_POSITION" , user.getUserPosition());
		if(isBlank(user.getUserTokeField()) == false )
			pconfig.put("userTokeField" , user.getUserTokeField());
		
		// The full object is also stored as JSON under USER_JSON; loadUser reads only this key,
		// not the individual fields above.
		pconfig.put(Constants.USER_JSON, gson.toJson(user));
		
		return user;
	}

	public static UserLocalObject loadUser(Context context, PreferenceStore pconfig) {
		// When nothing has been saved the empty default makes new JSONObject("") throw
		// JSONException, and the method returns the fresh, empty UserLocalObject created below.
		String json = pconfig.getString(Constants.USER_JSON, "");
		JsonMapper jsonMapper = new JsonMapper(context);
		UserLocalObject user = new UserLocalObject();
		try {
			user = jsonMapper.parseUserLocal(new JSONObject(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return user;
	}
 

	public static void saveCredentials(String adUserName, String adPass, PreferenceStore pconfig) {
		pconfig.put(Constants.SAVED_USERNAME, adUserName);
		pconfig.put(Constants.SAVED_PASSWORD, adPass);
	}

	public static void clearCredentials(PreferenceStore pconfig) {
		pconfig.put(Constants.SAVED_USERNAME, "");
		pconfig.put(Constants.SAVED_PASSWORD, "");
	}
 
	public static ArrayList<String> getCredentials(PreferenceStore prefrences) {
		ArrayList<String> credentials = new ArrayList<String>();
		// Index 0 holds the username and index 1 the password; both are "" after clearCredentials
		// or if nothing was ever saved.
		credentials.add(prefrences.getString(Constants.SAVED_USERNAME, ""));
		credentials.add(prefrences.getString(Constants.SAVED_PASSWORD, ""));
		return credentials;
	}
 

	public static boolean isBlank(String s) {
		// Whitespace-only text counts as blank here: "  " is blank but not empty for
		// isNullOrEmpty.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	
	public static boolean checkInternetConnection(Context context) {
		boolean connected = AppUtils.isNetworkAvailable(context);
		if (!connected) {
			// Only reached when offline; the context must then be a BaseActivity or this cast
			// throws ClassCastException.
			BaseActivity baseActivity = (BaseActivity) context;
			com.rey.material.widget.SnackBar snackbar = com.rey.material.widget.SnackBar.make(context);
			snackbar.applyStyle(R.style.SnackBarSingleLine);
			// The snackbar shows for 5000 ms with a close action.
			snackbar.text(baseActivity.getResources().getString(R.string.error_message_no_internet)).actionText(baseActivity.getResources().getString(R.string.general_close)).actionTextColor(baseActivity.getResources().getColor(R.color.icons)).backgroundColor(Color.parseColor("#FF03A9F4")).duration(5000L);
			snackbar.show(baseActivity);
		}
		return connected;
	}

	
	/**
	 * URL validation, assuming http:// when no scheme is given
	 */
	public static boolean isValidUrl(String url) {
		if (url.startsWith("https://") || url.startsWith("http://"))
			return URLUtil.isValidUrl(url);
		else
			return URLUtil.isValidUrl("http://" + url);
	}
 
	public static void showMediaChooser(final Context context, final Activity activity) { 

		// Without read-storage permission the method returns silently; it does not request the
		// permission.
		int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE); 
		if(permissionCheck != PackageManager.PERMISSION_GRANTED)
			return; 
		
		final com.rey.material.app.Dialog dialog = new com.rey.material.app.Dialog(context);
		dialog.setContentView(R.layout.dialog_video_media_chooser); 
		ImageView openCamera = (ImageView) dialog.findViewById(R.id.dialogVideoMediaChooser_OpenCamera_image);
		ImageView openGallery = (ImageView) dialog.findViewById(R.id.dialogVideoMediaChooser_OpenGallery_image);
		dialog.show();

		openCamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Results come back to the given activity's onActivityResult; CAMERA_OPTION is
				// passed on to the chooser for the camera path.
				Chooser.openCamera(activity, Constants.CAMERA_OPTION);
			}
		});
		openGallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Chooser.openGallery(activity);
			}
		});
	}
	/************************************************************* Time related utils *********************************************/
	public static String getTimeAgo(Context context, String date, String inputFormat,  String outputFormat, Locale outputFormatLocale, boolean fullDateOnly) {
		
		// Null or blank input yields "" instead of a label.
		if (AppUtils.isBlank(date))
			return "";
		
		try {
			SimpleDateFormat inputFormatObj = new SimpleDateFormat(inputFormat, outputFormatLocale);
			// The input string is read as UTC; the formatter is then switched to the device zone
			// so the reparsed Date and the hh:mm a label reflect local time.
			inputFormatObj.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date parsedDate = inputFormatObj.parse(date);
			inputFormatObj.setTimeZone(TimeZone.getDefault());
			parsedDate = inputFormatObj.parse(inputFormatObj.format(parsedDate));
			
			
			SimpleDateFormat timeFormatObj = new SimpleDateFormat("hh:mm a", outputFormatLocale);
			String stringTime = timeFormatObj.format(parsedDate);  
			
			long time = parsedDate.getTime();
			// A value below 10^12 is taken as seconds and multiplied by 1000 before the
			// differences below are computed.
			if (time < 1000000000000L) { // if timestamp given in seconds, convert to millis
				time *= 1000;
			}
			long now = System.currentTimeMillis();
			final long diff = now-time;
			// Future instants and non-positive times both collapse to the "now" label.
			if (time > now || time<=0) {
				return context.getString(R.string.time_now);
			} else if (diff < MINUTE_MILLIS) {
				// Under a minute the count is whole seconds, e.g. diff 45,000 ms gives "45" plus
				// the plural label, and exactly 1 uses the singular.
				if ((diff / SECOND_MILLIS)==1){
					return diff / SECOND_MILLIS +  " " + context.getString(R.string.time_second_ago); 
				}
				else{
					return diff / SECOND_MILLIS +  " " + context.getString(R.string.time_seconds_ago); 
				}
			} else if (diff < 2 * MINUTE_MILLIS) {
				return  1 + " " + context.getString(R.string.time_minute_ago); 
			} else if (diff < 50 * MINUTE_MILLIS) {
				
				// From 2 up to 50 minutes the minute count is truncated, e.g. 49.9 minutes shows
				// as 49.
				return diff / MINUTE_MILLIS +  " " + context.getString(R.string.time_minutes_ago); 
			} else if (diff < 90 * MINUTE_MILLIS) {
				// Between 50 and 90 minutes a single fixed "hour ago" label is used.
				return context.getString(R.string.time_hour_ago); 
			} else if (diff < 24 * HOUR_MILLIS) {
				Calendar eventCal = Calendar.getInstance();
				eventCal.setTimeInMillis(time);
				// Under 24 hours an event dated on a different calendar day is labelled yesterday
				// with its time, e.g. 23:30 seen at 02:00; otherwise it shows whole hours such as
				// "3".
				if (eventCal.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
				{
					return context.getString(R.string.time_yesterday) + " " + context.getString(R.string.time_at) + " " + stringTime; 

				}
				else{
					return diff / HOUR_MILLIS +  " " + context.getString(R.string.time_hours_ago); 

				}
			} else if (diff < 48 * HOUR_MILLIS) {  
				// 24 to 48 hours shows the date in outputFormat followed by the local time.
				return formatTimestamp(time, outputFormat, outputFormatLocale)  + " " + context.getString(R.string.time_at) + " " + stringTime; 
			} else {
				
				// Beyond 48 hours, fullDateOnly adds the date; without it only the hh:mm a time is
				// returned.
				if (fullDateOnly)
					return formatTimestamp(time, outputFormat, outputFormatLocale)  + " " + context.getString(R.string.time_at) + " " + stringTime;
				else
					return stringTime;
				
			}
			
			
		} catch (ParseException e) { 
			e.printStackTrace();
			return "";
		}
	}
	

	public static boolean isNightTime() {
		Calendar c = Calendar.getInstance();
		int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		// Night covers hours 0 through 6 and 17 through 23 of the device's local clock.
		if (hourOfDay <= 6 || hourOfDay >= 17) {
			return true;
		}else {
			return false;
		}
	}


	public static String getLocationName(double lat,double lon,Context context)
	{
		Geocoder geocoder;
		List<Address> addresses;
		geocoder = new Geocoder(context, Locale.getDefault());

		try {
			// Asks for at most one result; this call does network or disk I/O and can block the
			// calling thread.
			addresses = geocoder.getFromLocation(
					lat,
					lon,
					1); // Here 1 represents the max number of results returned

			if (addresses == null || addresses.isEmpty())
				return "Amman,Jordan";

			// Builds "locality,country" from the first address.
			return addresses.get(0).getLocality()+","+addresses.get(0).getCountryName();
		} catch (IOException e) {
			e.printStackTrace();
			return "Amman,Jordan";
		}
	}

	/** 
	 * @param iconSize Dimension value in DP
	 */
	@SuppressLint("RestrictedApi")
	public static void setBottomNavIconSize(BottomNavigationView bottomNavigationView, Context context, float iconSize) {
		// Assumes the first child of the BottomNavigationView is its menu view; this relies on
		// restricted library internals.
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
		for (int i = 0; i < menuView.getChildCount(); i++) {
			final View iconView = menuView.getChildAt(i).findViewById(R.id.icon);
			final ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
			final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
			// set your height here
			layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, displayMetrics);
			// set your width here
			layoutParams.width =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, displayMetrics);
			iconView.setLayoutParams(layoutParams);
		}
	}
	// Format date from milliseconds to a date string using the given locale
	private static String formatTimestamp(long milliSeconds, String format, Locale locale) {
		Date date = new Date(milliSeconds);
		SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
		return formatter.format(date);
	}

	// Static variables
	private static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);
	private static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
	private  static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
	private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

	// time of the last click seen by isRecentClick
	private static long lastClickTime = 0;
 
	/**
	 * Returns true when called within 500 ms of the previous call; every call resets
	 * lastClickTime, so a rapid series of taps keeps returning true.
	 */
	public static boolean isRecentClick()
	{
		boolean b = false;
		if (System.currentTimeMillis() - lastClickTime < 500)
		{
			b = true;
		}
		lastClickTime = System.currentTimeMillis();
		return b;

	}

	public static String sanitizeText(String myString)
	{
		try {

			myString = org.apache.commons.text.StringEscapeUtils.unescapeJava(myString);

		} catch(Exception e) {
			e.printStackTrace();
			myString="";
		}
		return myString;

	}

	/**
	 * Removes the light skin tone modifier from the given text.
	 * @param originalStatus text to clean, may be null
	 * @return the cleaned text, or null for null input
	 */
	public static String removeSkinTone(String originalStatus) {
		String formattedStatus = originalStatus;
		if(originalStatus != null){
			// Unescaping runs first so escaped forms of the modifier in the input are also turned
			// into the pair and then removed.
			originalStatus = AppUtils.sanitizeText(originalStatus);
			//removes all the SkinTone characters
			formattedStatus = originalStatus.replaceAll("\ud83c\udffb", "");
		}

		return formattedStatus;
	}

	public static boolean isVideoUrl(String url){

		// The MIME type is guessed only from the file-name extension in the URL; no request is
		// made.
		String mime = URLConnection.guessContentTypeFromName(url);
		if (mime != null && mime.startsWith("video"))
			return true;
		else 
			return false;

	}

	public static File getCachedImageFile(String url){

		File localFile = null;
		try{ 
			// The encoded cache key is built the same way the image pipeline builds it, so the
			// disk-cache lookup matches images it has already fetched.
			ImageRequest imageRequest = ImageRequest.fromUri(url);
			com.facebook.cache.common.CacheKey cacheKey =  DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
			// If any step throws, for example a failed cast or a missing resource, the exception
			// is logged and null is returned.
			com.facebook.binaryresource.FileBinaryResource resource = ((com.facebook.binaryresource.FileBinaryResource)com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey));
			localFile = resource.getFile();

		}catch (Exception e) { 
			e.printStackTrace(); 
		}

		return localFile;

	}
	
 
	
	/**
     * Use this method to remove all duplicate objects.
     * @param list List which contains duplicate values
     * @return List with unique objects
     */
	public static List<EmployeeProfile> removeDuplicates(List<? extends EmployeeProfile> list) {

        // Set on which we will eliminate the duplicate values.
        Set set = new LinkedHashSet<>();
        // Add the elements to set.
		set.addAll(list);

        // add the elements from set
        // to a new list
		return new ArrayList<>(set);

    }
	

}
