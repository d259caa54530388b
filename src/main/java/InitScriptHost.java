// The start: does Gradle's part for the init script in-process, with Gradle's ProjectBuilder, and prints its classpath.
import java.io.File;
import java.util.Set;

import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.groovy.scripts.ScriptSource;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

public class InitScriptHost {
    /**
     * Builds a throwaway project with ProjectBuilder, gives the script an empty source and a
     * script handler of its own, runs the script, then returns the files that handler's
     * "classpath" configuration resolves to.
     */
    static Set<File> classpath() {
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().build().getGradle();
        ScriptSource source = new TextResourceScriptSource(new StringTextResource("initialization script", ""));
        ScriptHandler handler = gradle.getServices().get(ScriptHandlerFactory.class).create(source, gradle.getClassLoaderScope());
        // The child registry serves this handler as the ScriptHandler while every other lookup
        // falls through to the project's Gradle services.
        DefaultServiceRegistry services = new DefaultServiceRegistry(gradle.getServices());
        services.add(ScriptHandler.class, handler);

        InitScriptBody script = new InitScriptBody();
        script.setScriptSource(source);
        // The script is bound to this Gradle object and the child registry before run, so the
        // classpath entries it declares land in the handler's configurations.
        script.init(gradle, services);
        script.run();
        // getFiles resolves the configuration; main prints each resulting file on its own line.
        return handler.getConfigurations().getByName("classpath").getFiles();
    }

    public static void main(String[] args) {
        for (File file : classpath()) {
            System.out.println(file);
        }
    }
}
