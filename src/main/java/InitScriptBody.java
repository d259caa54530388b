/*
 * Runs a Gradle init script whose body makes one dynamic "initscript" call with a RunClosure, and
 * provides mapPath for the nested classpath closure to call by name. Call sites are named in
 * createCallSiteArrayNames, built lazily, instrumented and cached behind a soft reference that all
 * instances of the class share. The constructor fills that cache early.
 */
import groovy.lang.MetaClass;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class InitScriptBody extends InitScript implements ScriptOrigin {
    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "55d3de7befaea609a8449d28e0a11946";
    private static ClassInfo staticClassInfo;
    public static transient boolean staticMetaClassFlag;
    private static SoftReference callSiteArrayRef;

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

    public InitScriptBody() {
        super();
        getCallSiteArray();
    }

    // initscript { ... }
    public Object run() {
        try {
            // The closure gets this script as both owner and this-object, so names such as mapPath
            // called inside it can resolve against the script.
            return getCallSiteArray()[0].callCurrent(this, new RunClosure(this, this));
        } catch (Throwable t) {
            // run() declares no checked exceptions, so any Throwable from the dynamic call is
            // rethrown unchecked.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    // A drive path (X:/rest) that isn't absolute here maps to where WSL mounts the drive: /mnt/x/rest.
    public String mapPath(String path) {
        // On Windows "D:/tools/a.jar" is absolute and is returned unchanged. Elsewhere it is not
        // absolute, so it becomes "/mnt/d/tools/a.jar". Strings shorter than two characters, or
        // with no colon second, also pass through unchanged.
        if (new File(path).isAbsolute() || path.length() < 2 || path.charAt(1) != ':') {
            return path;
        }
        return "/mnt/" + Character.toLowerCase(path.charAt(0)) + path.substring(2);
    }

    protected MetaClass getStaticMetaClass() {
        // The cached ClassInfo is used only for this exact class. Subclasses get their metaclass
        // from initMetaClass.
        if (this.getClass() == InitScriptBody.class) {
            ClassInfo info = staticClassInfo;
            if (info == null) {
                staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static void createCallSiteArrayNames(String[] names) {
        names[0] = "initscript";
    }

    private static CallSiteArray createCallSiteArray() {
        // The array length must cover every name set below. Index 0 is the site that run() calls.
        String[] names = new String[1];
        createCallSiteArrayNames(names);
        return new CallSiteArray(InitScriptBody.class, names);
    }

    private static CallSite[] getCallSiteArray() {
        CallSiteArray array;
        // If the referent was cleared, the array is rebuilt and instrumented again.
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
