package app.network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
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

    // Builds the shared Gson instance from empty factory lists and default policies
    static {
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap creators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int defaultStyle = DateFormat.DEFAULT;
        ToNumberPolicy objectNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean typesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        HashMap creatorsCopy = new HashMap<>(creators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(serializationPolicy)
                .setDateFormat(defaultStyle, defaultStyle).setObjectToNumberStrategy(objectNumberStrategy)
                .setNumberToNumberStrategy(numberStrategy).create();
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            HttpUrl baseUrl = HttpUrl.get(BASE_URL);
            List<String> encodedPathSegments = baseUrl.pathSegments();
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
