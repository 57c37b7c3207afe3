package app.network;

import ca.t_2;

import d8.i_2;
import d8.u_2;
import d8.w_2;

import f8.j_2;

import i8.d_2;

import na.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public final class ApiClient {
    private static final String BASE_URL = "http://api-host.example/api/index.php/Endpoint/";

    public static Retrofit retrofit;
    public static i_2 gson;

    // Builds the shared Gson instance from empty factory lists and default policies
    static {
        j_2 excluder = j_2.w;
        u_2 serializationPolicy = u_2.DEFAULT;
        d8.b_2 namingPolicy = d8.b_2.IDENTITY;
        HashMap creators = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        int defaultStyle = i_2.n;
        w_2 objectNumberStrategy = w_2.DOUBLE;
        w_2 numberStrategy = w_2.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean typesSupported = d_2.a;
        HashMap creatorsCopy = new HashMap<>(creators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        gson = new i_2(excluder, namingPolicy, creatorsCopy, true, true, true, serializationPolicy, factoriesCopy,
                hierarchyCopy, allFactories, objectNumberStrategy, numberStrategy, filtersCopy);
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            t_2.a_2 urlBuilder = new t_2.a_2();
            urlBuilder.b(null, BASE_URL);
            t_2 baseUrl = urlBuilder.a();
            List<String> encodedPathSegments = baseUrl.f;
            if (!"".equals(encodedPathSegments.get(encodedPathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            builder.b = baseUrl;
            Objects.requireNonNull(gson, "gson == null");
            a_2 converterFactory = new a_2(gson);
            builder.c.add(converterFactory);
            retrofit = builder.a();
        }
        return retrofit;
    }
}
