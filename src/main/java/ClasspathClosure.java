import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class ClasspathClosure extends Closure implements GeneratedClosure, ScriptOrigin {
    private static final String originalClassName = "_BuildScript_$_run_closure1$_closure2";
    private static final String contentHash = "91ede9beee39ee0bd0259e5b93aeea6e";
    private static ClassInfo staticClassInfo;
    public static transient boolean staticMetaClassFlag;
    private static SoftReference callSiteArrayRef;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public ClasspathClosure(Object outerInstance, Object thisObject) {
        super(outerInstance, thisObject);
        getCallSiteArray();
    }

    // classpath files(mapPath(...), ...): puts the IDE tooling jars on the init script classpath
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = getCallSiteArray();
        return sites[0].callCurrent(this, sites[1].callCurrent(
                this, ScriptBytecodeAdapter.createList(new Object[]{
                        sites[2].callCurrent(this, "C:/Program Files/Android/Android Studio1/plugins/gradle/lib/gradle-tooling-extension-impl.jar"),
                        sites[3].callCurrent(this, "C:/Program Files/Android/Android Studio1/plugins/gradle/lib/gradle-api-impldep-6.8.jar"),
                        sites[4].callCurrent(this, "C:/Users/DevUser/AppData/Roaming/Google/AndroidStudio2021.1/plugins/Kotlin/lib/kotlin-compiler-plugins-lombok.jar"),
                        sites[5].callCurrent(this, "C:/Users/DevUser/AppData/Roaming/Google/AndroidStudio2021.1/plugins/Kotlin/lib/kotlin-gradle-gradle-tooling.jar"),
                        sites[6].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/trove4j.jar"),
                        sites[7].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/external-system-rt.jar"),
                        sites[8].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/kotlin-stdlib-1.4.32.jar"),
                        sites[9].callCurrent(this, "C:/Program Files/Android/Android Studio1/plugins/android/lib/android-extensions-ide.jar"),
                        sites[10].callCurrent(this, "C:/Users/DevUser/AppData/Roaming/Google/AndroidStudio2021.1/plugins/Kotlin/lib/kotlin-compiler-plugins-annotation-based-compiler-support.jar"),
                        sites[11].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/ion-java-1.6.2-3.jar"),
                        sites[12].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/util.jar"),
                        sites[13].callCurrent(this, "C:/Program Files/Android/Android Studio1/plugins/gradle/lib/gradle-tooling-extension-api.jar"),
                        sites[14].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/intellij-deps-fastutil-8.5.2-6.jar"),
                        sites[15].callCurrent(this, "C:/Program Files/Android/Android Studio1/lib/gson-2.8.6.jar")})
        ));
    }

    @Generated
    public Object doCall() throws Throwable {
        getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass getStaticMetaClass() {
        if (this.getClass() == ClasspathClosure.class) {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static void createCallSiteArrayNames(String[] names) {
        names[0] = "classpath";
        names[1] = "files";
        names[2] = "mapPath";
        names[3] = "mapPath";
        names[4] = "mapPath";
        names[5] = "mapPath";
        names[6] = "mapPath";
        names[7] = "mapPath";
        names[8] = "mapPath";
        names[9] = "mapPath";
        names[10] = "mapPath";
        names[11] = "mapPath";
        names[12] = "mapPath";
        names[13] = "mapPath";
        names[14] = "mapPath";
        names[15] = "mapPath";
    }

    private static CallSiteArray createCallSiteArray() {
        String[] names = new String[16];
        createCallSiteArrayNames(names);
        return new CallSiteArray(ClasspathClosure.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        if (callSiteArrayRef == null || (array = (CallSiteArray) callSiteArrayRef.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArrayRef = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray array = createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
