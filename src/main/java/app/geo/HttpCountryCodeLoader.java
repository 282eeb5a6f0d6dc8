package app.geo;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.contryCode.GetResponse;

import app.storage.KeyValueStore;

import core.callback.Callback;

import d.e.e.j_2;

import i.c0;
import i.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import l.b0;
import l.c_2;
import l.d_2;
import l.e0;
import l.e_2;
import l.f0;
import l.f_2;
import l.g0;
import l.k_2;
import l.l0.a.h_2;
import l.x;

/**
 * Returns the cached lookup from storage when present; otherwise requests it over HTTP and caches
 * the response under COUNTRY_CODE.
 */
public class HttpCountryCodeLoader implements CountryCodeLoader {
    public final KeyValueStore storage;

    public HttpCountryCodeLoader(KeyValueStore storage) {
        this.storage = storage;
    }

    @Override
    public void loadCountryCode(final Callback<GetResponse> successCallback,
                                final Callback<Exception> errorCallback) {
        // A cached result skips the network, so the success callback then runs synchronously on
        // the caller's thread.
        if (storage.contains(Constant.COUNTRY_CODE)){
            successCallback.onResult(storage.get(Constant.COUNTRY_CODE, GetResponse.class));
        } else {
            // Builds the HTTP client and the API proxy for the IP lookup service
            b0 platform = b0.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            y baseUrl = y.j("http://ip-api.com/");
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            List<String> pathSegments = baseUrl.f;
            // The base URL must end in a slash, which leaves its last path segment empty, so
            // relative paths like "json" resolve beneath it.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            j_2 gson = new j_2();
            converterFactories.add(Objects.requireNonNull(new l.m0.a.a_2(gson), "factory == null"));
            callAdapterFactories.add(Objects.requireNonNull(new h_2(null, false), "factory == null"));
            c0 client = new c0(new c0.b_2());
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            k_2 defaultAdapterFactory = new k_2(executor);
            // Caller-supplied adapter factories come first, then the platform defaults, with one
            // extra default when platform.a is set.
            adapterFactories.addAll(platform.a
                    ? Arrays.asList(new e_2.a_2[]{l.h_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            // Capacity counts the leading c_2, the caller factories and one more when platform.a
            // is set; one caller factory gives 3 with the flag, 2 without.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            allConverterFactories.add(new c_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(x.a) : Collections.emptyList());
            g0 retrofit = new g0(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), executor, false);

            if (!CountryCodeApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Type parameters are not allowed on the API interface or any interface it extends
            ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
            deque.add(CountryCodeApi.class);
            while (!deque.isEmpty()) {
                Class<?> iface = deque.removeFirst();
                if (iface.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(iface.getName());
                    if (iface != CountryCodeApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(CountryCodeApi.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                // Superinterfaces are queued so the check covers the whole hierarchy, not just
                // CountryCodeApi.
                Collections.addAll(deque, iface.getInterfaces());
            }
            // With retrofit.f set, methods are processed up front; static ones are always skipped,
            // default ones only when platform.a is set.
            if (retrofit.f) {
                for (Method method : CountryCodeApi.class.getDeclaredMethods()) {
                    if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }

            // Calls on api go to the f0 handler built around retrofit.
            CountryCodeApi api = (CountryCodeApi) Proxy.newProxyInstance(CountryCodeApi.class.getClassLoader(),
                    new Class[]{CountryCodeApi.class}, new f0(retrofit, CountryCodeApi.class));
            api.fetch().f0(
                    new f_2<GetResponse>() {
                        @Override
                        public void a(d_2<GetResponse> call, e0<GetResponse> response) {
                            // A non-2xx status is a failure and is not cached, so a later call asks
                            // again.
                            if (!response.isSuccessful()) {
                                b(call, new Exception("HTTP " + response.code));
                                return;
                            }
                            // The body is cached before reporting, so later calls take the storage
                            // path and send no request.
                            storage.put(Constant.COUNTRY_CODE, response.b);
                            successCallback.onResult(response.b);
                        }

                        @Override
                        public void b(d_2<GetResponse> call, Throwable throwable) {
                            // The failure is wrapped so callers always receive an Exception,
                            // whatever Throwable type arrived.
                            errorCallback.onResult(new Exception(throwable));
                        }
                    }
            );
        }
    }

    /**
     * fetch targets the relative path "json" under the base URL.
     */
    public interface CountryCodeApi {
        @l.n0.d_2("json")
        d_2<GetResponse> fetch();
    }
}
