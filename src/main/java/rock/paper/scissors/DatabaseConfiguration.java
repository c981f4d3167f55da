/*
 * Holds the settings for opening a database, all fixed at construction: context, name, open-helper
 * factory, migrations, journal mode, executors, type converters and auto-migration specs.
 * isMigrationAllowed combines the downgrade flag, the restrict flag and the blocked version set to
 * decide whether a migration from one version to another may run.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DatabaseConfiguration {
    public final OpenHelperFactory openHelperFactory;
    public final boolean preventDowngrade;
    /**
     * Versions listed here are refused as starting points by isMigrationAllowed; null means none
     * are blocked.
     */
    public final Set blockedVersions;
    public final Context context;
    public final String name;
    public final int journalMode;

    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final Intent intent;
    public final MigrationContainer migrationContainer;
    public final boolean restrictVersions;
    public final List migrations;
    public final boolean isEphemeral;
    public final List typeConverters;

    public final List autoMigrationSpecs;

    public DatabaseConfiguration(
            Context context, String name, DefaultOpenHelperFactory openHelperFactory,
            MigrationContainer migrationContainer, ArrayList migrations, int journalMode, Executor queryExecutor,
            Executor transactionExecutor, boolean restrictVersions, boolean preventDowngrade, LinkedHashSet blockedVersions,
            ArrayList typeConverters, ArrayList autoMigrationSpecs) {

        // Only these five arguments are checked; name, factory, migrations, executors and
        // blockedVersions are stored unchecked.
        ParameterChecks.checkNotNullParameter(context, "context");
        ParameterChecks.checkNotNullParameter(migrationContainer, "migrationContainer");
        NullChecks.checkNotNullEnum(journalMode, "journalMode");
        ParameterChecks.checkNotNullParameter(typeConverters, "typeConverters");
        ParameterChecks.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        // This constructor always sets isEphemeral to false and intent to null; no parameter
        // controls them.
        this.isEphemeral = false;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = null;
        // isMigrationAllowed reads these two flags.
        this.restrictVersions = restrictVersions;
        this.preventDowngrade = preventDowngrade;
        this.blockedVersions = blockedVersions;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
    }

    public final boolean isMigrationAllowed(int currentVersion, int newVersion) {
        // Example: going from 3 to 2 with preventDowngrade set returns false at once, whatever the
        // other fields hold.
        if(currentVersion > newVersion && this.preventDowngrade) {
            return false;
        }
        // Otherwise restrictVersions must be true and currentVersion absent from blockedVersions.
        // From 1 to 2 with blocked set {1} gives false, and with a null set gives true. With
        // restrictVersions false the result is always false. newVersion only matters for the
        // downgrade test.
        return this.restrictVersions && (this.blockedVersions == null || !this.blockedVersions.contains(currentVersion));
    }
}
