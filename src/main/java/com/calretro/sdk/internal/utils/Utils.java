package com.calretro.sdk.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.calretro.sdk.internal.logging.LogManager;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.UUID;

public class Utils
{
	private static final String TAG = Utils.class.getSimpleName();
	
	private Utils() { }
	
	/**
	 * Returns the application metadata.
	 * 
	 * @param  ctx android context
	 *
	 * @return Bundle of metadata information
	 */
	public static Bundle getMetaData(Context ctx) throws PackageManager.NameNotFoundException
	{
		PackageManager pm = ctx.getPackageManager();
		return pm.getApplicationInfo(ctx.getPackageName() , PackageManager.GET_META_DATA).metaData;
	}

	/**
	 * Returns the current time.
	 *
	 * @return  timestamp in milliseconds
	 */
	public static long getTimestamp()
	{
		return System.currentTimeMillis();
	}
	
	/**
	 * Check if a valid data connection is active.
	 * It does not check that actual data transmission can be performed.
	 */
	public static boolean isNetworkAvailable(Context ctx)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	/*
	 * NOTE
	 * The following method does not check if the network is actually available.
	 * It just set the network type. Availability has to be checked with others
	 * methods.
	 */
	public static String getNetworkOperator(Context ctx)
	{
		Object conn = ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectivityManager cm = (ConnectivityManager) conn;
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
		{
			if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)
				return activeNetworkInfo.getTypeName();
			else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
				return "3G";
			else
				return "OTHER";
		}
		else
		{
			return "N.A.";
		}
	}
	
	/**
	 * Creates a random numeric string.
	 *
	 * @return  The random string.
	 */
	public static String getRandomString()
	{
		// Math.abs of Integer.MIN_VALUE stays negative, so in that one case the string begins with
		// '-'.
		return Integer.toString(Math.abs(UUID.randomUUID().hashCode()));
	}

	/**
	 * Creates a random GUID.
	 *
	 * @return  The generated GUID.
	 */
	public static String getRandomGuid()
	{
		return "SS_" + UUID.randomUUID().toString();
	}
	
	/**
	 * Creates a random session identifier.
	 */
	public static String getRandomSessionId()
	{
		return UUID.randomUUID().toString();
	}

	/**
	 * Returns the OS name.
	 *
	 * @return  OS name
	 */
	public static String getOperatingSystemName()
	{
		return "Android";
	}

	/**
	 * Returns the device name as device type.
	 *
	 * @return  device name
	 */
	public static String getDeviceName()
	{
		return android.os.Build.DEVICE;
	}

	/**
	 * Returns the model name as device model.
	 *
	 * @return  device model name
	 */
	public static String getModelName()
	{
		return android.os.Build.MODEL;
	}

	/**
	 * Returns the firmware / OS version.
	 *
	 * @return  the firmware version
	 */
	public static String getFirmwareVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Returns the application version.
	 *
	 * @return  the application version
	 */
	public static String getAppVersion(Context ctx)
	{
		try
		{
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "(unknown)";
		}
	}
	
	/*
	 * Returns the lib version.
	 *
	 * @param ctx
	 * @return lib version
	 */
	public static String getLibVersion(Context ctx)
	{
		return "5.0.0";
	}

	/***
	 * Return the current day of year.
	 */
	public static int getDayOfYear()
	{
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_YEAR);
	}

	/***
	 * Return the current week of year.
	 */
	public static int getWeekOfYear()
	{
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.WEEK_OF_YEAR);
	}

	/***
	 * Return the current month of year.
	 */
	public static int getMonthOfYear()
	{
		// Calendar.MONTH is zero-based: January is 0 and December is 11.
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.MONTH);
	}
	
	/***
	 * Return the current year.
	 */
	public static int getYear()
	{
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}
	
	/**
	 * testRun starts at 2 and becomes 3 only if the first test does not throw. Each later test
	 * that throws lowers it by one.
	 */
	public static boolean isTablet(Context context)
	{
	    int testSuccess = 0;
	    int testRun = 2;
	    
	    //check for layout size
	    try
	    {
	        testSuccess = isTabletTestOne(context)? 1:0;//first test
	        testRun = 3;
	    }
	    catch (Exception e)
	    {
	    }
	    
	    //added screen diagonal check
	    try
	    {
	        testSuccess = isTabletTestTwo(context)? testSuccess+1:testSuccess; 
	    }
	    catch(Exception e)
	    {
	        testRun --;
	    }
	    
	    //added screen screen layout check
	    try
	    {
	        testSuccess = isTabletTestThree(context)? testSuccess+1:testSuccess; 
	    }
	    catch(Exception e)
	    {
	        testRun --;
	    }
	    
	    //do some consolidation of test results
	    if(testSuccess == 0)
	    {
	        //if no test is passed, not a tablet
	        return false;
	    }
	    else if(testSuccess == testRun)
	    {
	        //if all test pass, is a tablet
	        return true;
	    }
	    else if(testRun - testSuccess == 1)
	    {
	        //if one failed, probably a tablet 
	        return true;
	    }
	    
	    return false;
	}

	private static boolean isTabletTestOne(Context context)
	{
	    // isLayoutSizeAtLeast exists only from API 11, so it is called by reflection and every
	    // older device fails this test.
	    if(android.os.Build.VERSION.SDK_INT >= 11)
	    {    
	        //check for layout size
	        Configuration conf = context.getResources().getConfiguration();
	        try
	        {
	        Method isLSAL = conf.getClass().getMethod("isLayoutSizeAtLeast", Integer.TYPE);
	        return (Boolean)(isLSAL.invoke(conf, Configuration.SCREENLAYOUT_SIZE_XLARGE));
	        }
	        catch(Exception e)
	        {
	        	LogManager.e(TAG, "Failed to get screen size" , e);
	        }
	    }
	    return false;
	}
	
	// Diagonal length check
	private static boolean isTabletTestTwo(Context context)
	{
	    try
	    {
	        DisplayMetrics metrics =  context.getResources().getDisplayMetrics();
	        // Pixels divided by dpi gives inches: 1280/160 = 8 and 800/160 = 5 give a diagonal of
	        // about 9.4 inches, which counts as a tablet.
	        double screenDiag = Math.sqrt(Math.pow(metrics.widthPixels / metrics.xdpi, 2.0d) + Math.pow(metrics.heightPixels / metrics.ydpi, 2.0d));
	
	        return (screenDiag >= 6.0);
	    }
	    catch(Throwable t)
	    {
	    	LogManager.e(TAG, "Failed to compute screen size" , t);
	    }
	    return false;	
	}
	
	// Screen layout check
	private static boolean isTabletTestThree(Context context)
	{
            Configuration configuration = context.getResources().getConfiguration();
	    int screenLayout = configuration.screenLayout;
	    // Masks out everything but the size bits so the value can be compared to the size
	    // constants; both large and xlarge pass.
	    screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
	    
	    if(screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE)
	    {
	        return true;    
	    }
	    
	    return false;
	}
}
