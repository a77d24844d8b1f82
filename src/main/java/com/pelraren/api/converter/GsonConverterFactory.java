/*
 * A Retrofit converter factory that reads response bodies with its own GsonResponseBodyConverter.
 * Request body encoding is passed to Retrofit's stock Gson factory, and both sides use the same
 * Gson instance.
 */
package com.pelraren.api.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

	public static GsonConverterFactory create() {
		return create(new Gson());
	}

	public static GsonConverterFactory create(Gson gson) {
		// A null Gson is rejected when the factory is created, not at the first conversion.
		if (gson == null) throw new NullPointerException("gson == null");
		return new GsonConverterFactory(gson);
	}

	private final Gson gson;
	private final retrofit2.converter.gson.GsonConverterFactory requestFactory;

	private GsonConverterFactory(Gson gson) {
		this.gson = gson;
		this.requestFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// Returns a converter for every type, so Retrofit never consults response factories
		// registered after this one.
		return new GsonResponseBodyConverter<>(gson, type);
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations, Retrofit retrofit) {
		return requestFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
	}
}
