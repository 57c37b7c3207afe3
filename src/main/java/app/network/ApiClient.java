/*
 * Builds one Retrofit client for the API's base URL, made on first use and reused after that,
 * converting JSON through a shared Gson instance set up when the class loads.
 */
package app.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import java.text.DateFormat;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    // The setting "api.base.url" points the app at another server; the written URL is the default.
    private static final String BASE_URL = System.getProperty("api.base.url", "http://api-host.example/api/index.php/Endpoint/");

    public static Retrofit retrofit;
    public static Gson gson;

    // Builds the shared Gson instance with the default policies
    static {
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        int defaultStyle = DateFormat.DEFAULT;
        // Numbers inside untyped JSON become Double, while fields declared as Number keep a lazily
        // parsed value.
        ToNumberPolicy objectNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(serializationPolicy)
                .setDateFormat(defaultStyle, defaultStyle).setObjectToNumberStrategy(objectNumberStrategy)
                .setNumberToNumberStrategy(numberStrategy).create();
    }

    public static Retrofit getRetrofit() {
        // Built on the first call; later calls return the same client.
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // HttpUrl.get throws IllegalArgumentException on a malformed URL, such as a property
            // value without a scheme.
            HttpUrl baseUrl = HttpUrl.get(BASE_URL);
            List<String> encodedPathSegments = baseUrl.pathSegments();
            // A base URL ending in a slash has an empty last path segment: ".../Endpoint/" ends in
            // "" and passes, while ".../Endpoint" ends in "Endpoint" and is rejected, since
            // relative endpoint paths would replace that last segment.
            if (!"".equals(encodedPathSegments.get(encodedPathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            builder.baseUrl(baseUrl);
            Objects.requireNonNull(gson, "gson == null");
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            retrofit = builder.build();
        }
        return retrofit;
    }
}
