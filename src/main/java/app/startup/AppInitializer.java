package app.startup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import com.melravel.antitheftalarm.donottouch.phonesecurity.R;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

public final class AppInitializer {
	public static final Object lock = new Object();
	/**
	 * Volatile so the double-checked read in getInstance never sees a partly built instance.
	 */
	public static volatile AppInitializer instance;

	public final Context appContext;
	public final HashSet<Class<? extends Initializer<?>>> pendingClasses;
	public final HashMap<Class<? extends Initializer<?>>, Object> instances;

	public AppInitializer(Context context) {
		// Keeps the application context so the singleton does not hold the caller's context. Only
		// the context of the first getInstance call is used.
		this.appContext = context.getApplicationContext();
		this.pendingClasses = new HashSet<>();
		this.instances = new HashMap<>();
	}

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	// Initializes the components that the application's manifest meta-data names
	public static void initialize(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			getInstance(context).discoverComponents(info.metaData);
		} catch (PackageManager.NameNotFoundException e) {
			throw new StartupException(e);
		}
	}

	// Registers every bundle key whose value equals the marker string and names an Initializer class, then initializes them
	public final void discoverComponents(Bundle bundle) {
		try {
			// Bundle keys are class names. Only entries whose string value equals this resource
			// are registered.
			String providerName = appContext.getString(R.string.androidx_startup);
			if (bundle != null) {
				HashSet<Class<?>> visiting = new HashSet<>();
				for (String key : bundle.keySet()) {
					// Non-string or absent values give null here and are skipped.
					if (providerName.equals(bundle.getString(key, null))) {
						// A key naming a class that cannot be loaded ends discovery with
						// StartupException.
						Class<?> clazz = Class.forName(key);
						if (Initializer.class.isAssignableFrom(clazz)) {
							@SuppressWarnings("unchecked")
							Class<? extends Initializer<?>> componentClass = (Class<? extends Initializer<?>>) clazz;
							pendingClasses.add(componentClass);
						}
					}
				}
				// pendingClasses keeps entries from earlier calls. Those already created are
				// returned from instances rather than built again.
				for (Class<? extends Initializer<?>> clazz : pendingClasses) {
					initializeComponent(clazz, visiting);
				}
			}
		} catch (ClassNotFoundException e) {
			throw new StartupException(e);
		}
	}

	// Creates the component after its dependencies; "visiting" holds the classes still being created to detect cycles
	public final Object initializeComponent(Class<? extends Initializer<?>> clazz, HashSet<Class<?>> visiting) {
		boolean tracing = Trace.isEnabled();
		try {
			if (tracing) {
				Trace.beginSection(clazz.getSimpleName());
			}
			// A class already in visiting is still being created further up the call chain, so
			// reaching it again means a dependency cycle.
			if (!visiting.contains(clazz)) {
				if (!instances.containsKey(clazz)) {
					visiting.add(clazz);
					try {
						Initializer<?> component = clazz.getDeclaredConstructor().newInstance();
						// Dependencies are created before create(), so create can look them up in
						// instances.
						List<Class<? extends Initializer<?>>> path = component.dependencies();
						if (!path.isEmpty()) {
							for (Class<? extends Initializer<?>> dependency : path) {
								if (!instances.containsKey(dependency)) {
									initializeComponent(dependency, visiting);
								}
							}
						}
						// A class counts as finished only after create returns and it is put into
						// instances.
						Object instance = component.create(appContext);
						visiting.remove(clazz);
						instances.put(clazz, instance);
						return instance;
					} catch (Throwable error) {
						throw new StartupException(error);
					}
				}
				return instances.get(clazz);
			}
			throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
		} finally {
			Trace.endSection();
		}
	}
}
