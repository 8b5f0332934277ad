/*
 * Holds the server config in a lazily created singleton: loadConfig fetches it asynchronously for
 * the fixed brand, and a response whose body has a config replaces the in-memory copy, persists it
 * and runs AppUtils.addressHotfix. The hotfix getters read the patch info from that copy and
 * return null, false or 10000 until one has arrived.
 */
package com.lordero.galaxy.gucci.util;

import android.text.TextUtils;

import com.lordero.galaxy.gucci.activity.OFashionGalaxyApplication;
import com.lordero.galaxy.gucci.constants.ConstantsRoseFashionGalaxy;
import com.lordero.galaxy.gucci.model.bean.ConfigBean;
import com.lordero.galaxy.gucci.model.dto.ConfigDto;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigUtil {

	private static ConfigUtil instance;
	
	private ConfigBean config;


	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized ConfigUtil getInstance() {
		if (null == instance) {
			instance = new ConfigUtil();
		}
		return instance;
	}

	public ConfigBean getConfig() {
		return config;
	}

	public void loadConfig() {

		Map<String, Object> params = new HashMap<>();
		params.put("brand_id", ConstantsRoseFashionGalaxy.BRAND_ID_GUCCI);
		Call<ConfigDto> call = OFashionGalaxyApplication.getInstance().getRestClient().getCallRxJavaService().getConfigData

				(params);
		// A failed call or a body without config leaves the previous config in place; nothing is
		// retried.
		call.enqueue(new Callback<ConfigDto>() {
			@Override
			public void onResponse(Call<ConfigDto> call, Response<ConfigDto> response) {
				ConfigDto data = response.body();
				if (data != null && data.getConfig() != null) {
					updateConfig(data.getConfig());
				}
			}

			@Override
			public void onFailure(Call<ConfigDto> call, Throwable t) {
			}
		});

	}
	@DebugLog
	private void updateConfig(ConfigBean config) {
		// The in-memory copy is set first because addressHotfix reads it back through getInstance.
		this.config = config;
		PrefUtil.getInstance().storeConfig(config);
		AppUtils.addressHotfix();

	}

    @DebugLog
	public String getHotfixMd5(){
		return config != null && config.getJspatch_info_galaxy() != null ? config.getJspatch_info_galaxy().getSign():
				null;
	}

    @DebugLog
	public String getHotfixPatchUrl(){
		return config != null && config.getJspatch_info_galaxy() != null ? config.getJspatch_info_galaxy().getUrl():
				null;
	}

    @DebugLog
	public boolean couldApplyHotfixInServer(){
		return config != null && config.getJspatch_info_galaxy() != null &&
				config.getJspatch_info_galaxy().getEnable() == 1;
	}

    @DebugLog
	public String getAppliedHotfixVersion(){
		return config != null && config.getJspatch_info_galaxy() != null ?
                config.getJspatch_info_galaxy().getVersion() : null;
	}

    @DebugLog
	public int getAppliedHotfixVersionCode(){
		// The default 10000 matches the literal AppUtils compares against, but
		// couldApplyHotfixInServer is false without config, so the default alone never enables a
		// hotfix.
		return config != null && config.getJspatch_info_galaxy() != null ?
                config.getJspatch_info_galaxy().getVersionCode() : 10000;
	}

    @DebugLog
	public String getPatchFileNameByPatchUrl(){
        String patchUrl = getHotfixPatchUrl();
        // The name comes from String.hashCode of the URL, which may be negative, as in
        // "-12345.apatch".
        return patchUrl != null ? (patchUrl.hashCode() + ".apatch") : null;
	}
	public String getAppTitle(){
		// An empty title is reported as null.
		return config != null && !TextUtils.isEmpty(config.getApp_title()) ?
				config.getApp_title(): null;
	}
}
