/*
 * Creates model instances for a class passed to a. If the class is assignable to a_2, it is built
 * by reflection through a public constructor that takes an Application, and the stored application
 * is passed in; any other class goes to the superclass's a. Each reflective failure is rethrown as
 * a RuntimeException whose message names the class.
 */
package androidx.lifecycle;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory that builds {@link a_2} subclasses through their {@code Application} constructor;
 * any other model class is left to the base factory.
 */
public class a0_2 extends d0_2 {
    public static a0_2 s;
    public final Application r;

    public a0_2(Application application) {
        this.r = application;
    }

    @Override
    public <T extends z_2> T a(Class<T> cls) {
        v.d_2.f(cls, "modelClass");
        if (a_2.class.isAssignableFrom(cls)) {
            try {
                // getConstructor only finds a public constructor whose sole parameter is
                // Application; without one, NoSuchMethodException is thrown and wrapped below.
                z_2 run = (z_2) cls.getConstructor(Application.class).newInstance(this.r);
                v.d_2.e(run, "{\n                try {\n\u2026          }\n            }");
                return (T) run;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(v.d_2.i("Cannot create an instance of ", cls), e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(v.d_2.i("Cannot create an instance of ", cls), e);
            } catch (InstantiationException e) {
                throw new RuntimeException(v.d_2.i("Cannot create an instance of ", cls), e);
            } catch (InvocationTargetException e) {
                // Raised when the constructor itself throws; the original exception travels as
                // this one's cause.
                throw new RuntimeException(v.d_2.i("Cannot create an instance of ", cls), e);
            }
        } else {
            return (T) super.a(cls);
        }
    }
}
