/*
 * Adds a random nounce and an MD5 sign to the query string of each request. signRequest gathers
 * the existing query parameters and the extra parameters from AppUtils into one map, and
 * appendSignature adds nounce and sign computed over that map. Only keys absent from the original
 * URL are appended, and the method and body are kept unchanged.
 */
package com.lordero.galaxy.gucci.network.interceptor;

import android.support.annotation.NonNull;

import com.lordero.galaxy.gucci.util.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 参数签名
 */
public final class SignatureHttpRequestInterceptor implements Interceptor
{

	/**
	 * add nounce and sign parameters in url
	 * 
	 * @param rawUrlParameters
	 *            raw
	 */
	private static void appendSignature(Map<String, Object> rawUrlParameters)
	{
		// Random nounce which used by verification of url signature
		String randomStr = AppUtils.getRandomNumber(6);
		// The nounce is put into the map before signing, so it is among the parameters the sign is
		// computed over.
		rawUrlParameters.put("nounce", randomStr);

		String sign = AppUtils.getMd5UrlParams(rawUrlParameters, randomStr);

		// Url parameter signature using MD5
		rawUrlParameters.put("sign", sign);
	}

	/**
	 * 给url的参数增加sign,nounce值 {@inheritDoc}
	 */
	@Override
	public Response intercept(Chain chain) throws IOException
	{
		Request request = signRequest(chain);
		return chain.proceed(request);
	}

	/**
	 * 给请求加上sign参数
	 * 
	 * @param chain
	 * @return request
	 */
	private Request signRequest(Interceptor.Chain chain)
	{
		// Obtain request and url
		Request original = chain.request();
		HttpUrl originalHttpUrl = original.url();

		// 现有的parameter的names
		Set<String> originalHttpUrlParameterNames = originalHttpUrl.queryParameterNames();

		Map<String, Object> rawUrlParameters = new HashMap<>();

		// 原始参数内容
		for (String originalHttpUrlParameterName : originalHttpUrlParameterNames)
		{
			// queryParameter returns the first value, so a name repeated in the URL keeps only one
			// value in the map.
			rawUrlParameters.put(originalHttpUrlParameterName, originalHttpUrl.queryParameter(originalHttpUrlParameterName));
		}

		Map<String, Object> deviceInfoParams = AppUtils.getExtraUrlParams();
		if (deviceInfoParams != null && deviceInfoParams.size() > 0)
		{
			// Extra parameters overwrite same-named URL values in the map. Those keys are still
			// skipped when appending, so the URL keeps its own value while the sign covers the
			// extra one.
			rawUrlParameters.putAll(deviceInfoParams);
		}

		appendSignature(rawUrlParameters);

		HttpUrl.Builder builder = originalHttpUrl.newBuilder();

		// 签名参数内容
		for (String key : getUrlParamKeys(rawUrlParameters))
		{
			//仅添加新的值
			if(!originalHttpUrlParameterNames.contains(key))
			{
				builder.addQueryParameter(key, rawUrlParameters.get(key).toString());
			}
		}

		// 为原始Url添加完parameter, 再重组
		HttpUrl newHttpUrl = builder.build();

		Request.Builder requestBuilder = original.newBuilder().url(newHttpUrl).method(original.method(), original.body());

		return requestBuilder.build();
	}

	@NonNull
	private Set<String> getUrlParamKeys(Map<String, Object> rawUrlParameters)
	{
		return rawUrlParameters.keySet();
	}

}
