package it.obvara.tgcom.module.view.webview.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Typeface per asset path, so each font file is read from assets only once.
 */
public class FontUtils {

    private Map<String, Typeface> mTypefaces;
    
    private static FontUtils _instance;
    
    private FontUtils(){
        mTypefaces = new HashMap<>();
    }
/**
 * This method return Singleton of this class
 * @return FontUtils
 */
public static FontUtils getInstance(){
    if (_instance == null){
        _instance = new FontUtils();
    }
    return _instance;
}

/**
 * This method load a specific typeface with "assets" subfolder path
 * @param context Activity context
 * @param name subfolder" where you stored your font, maybe you have to add the extension
 * @return Typeface corresponding to the asset saved in this subfolder
 */

public Typeface loadTypeFace(Context context,String name) {
    try{
        // A name that is already cached returns the same Typeface without touching the context.
        if(mTypefaces.containsKey(name)) {
            return mTypefaces.get(name);
        } else {
            AssetManager assets = context.getAssets();

            if(assets == null){
                return null;
            }

            Typeface typeface = Typeface.createFromAsset(assets, name);
            if (typeface == null){
                return typeface;
            }
            try{
            	mTypefaces.put(name, typeface);
            }
            catch (Exception e) {
			}
            return typeface;
        }
    }catch(Exception e){

        return null;
    }
}




}
