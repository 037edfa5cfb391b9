#!/bin/bash
# kotlinc 2.1.21 from the Maven repository (the kotlin-maven-plugin's compiler), for compile-set.py
R=~/.m2/repository
KCP=$R/org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/kotlin-script-runtime-2.1.21.jar:$(find $R/org/jetbrains/kotlin/kotlin-reflect -name '*.jar' | sort | tail -1):$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$(find $R/org/jetbrains/annotations -name 'annotations-13*.jar'|head -1)
exec java -Xmx6g -cp $KCP org.jetbrains.kotlin.cli.jvm.K2JVMCompiler "$@"
